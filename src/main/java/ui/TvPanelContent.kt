package ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.climate.theme.CarColorPalette
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui2.composeWith
import text.Strings
import theme.VehicleModel
import vehicle.TvState

/** The roof panel's body: the title (while a command runs) and the roof / shade positions ("tv.konum"). */
class TvPanelContent(
    private val tv: TvState,
    private val palette: CarColorPalette,
    private val title: String?,
    private val model: VehicleModel,
    private val context: Context,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeWith(composer) {
            if (title != null) Text(title, color = palette.text)
            tv.tavan?.let { Text(Strings.get("tv.konum", Pair("yuzde", it)), color = palette.text) }
            tv.perde?.let { Text(Strings.get("tv.konum", Pair("yuzde", it)), color = palette.textMuted) }
        }
    }
}
