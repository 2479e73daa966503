/*
 * Renders one row of a lazy list of releases: invoke takes the release at index, reformats its
 * date string from inputFormat to outputFormat, and shows it inside a Kart through ReleaseDetails
 * with the palette, label and highlight flag.
 */
package app.automation2

import app.torvetro.arac.guncelleme.Release
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.text.SimpleDateFormat
import app.climate.theme.CarColorPalette
import app.torvetro.ui2.Kart

class HistoryItemContent(
    private val items: List<Release>,
    private val outputFormat: SimpleDateFormat,
    private val inputFormat: SimpleDateFormat,
    private val carInfo: CarColorPalette,
    private val highlighted: Boolean,
    private val label: String
) {
    @Composable
    fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // index must lie within items, or this throws IndexOutOfBoundsException.
        val release = items[index]
        // Unparseable dates yield null instead of failing the row.
        val formattedDate = remember(release.tarih, outputFormat) {
            // A null result from parse fails the !! inside runCatching, so it also yields null.
            runCatching { outputFormat.format(inputFormat.parse(release.tarih)!!) }.getOrNull()
        }
        Kart {
            ReleaseDetails(release, carInfo, label, formattedDate, highlighted)
        }
    }
}
