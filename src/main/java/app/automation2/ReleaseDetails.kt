package app.automation2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.climate.theme.accent
import app.climate.theme.sdp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.torvetro.arac.guncelleme.Release

/**
 * One release of the history: name and code, [label] beside them when [highlighted], the date when
 * it could be read, then each note with its emphasis in bold before its text.
 */
@Composable
fun ReleaseDetails(release: Release, colors: CarColorPalette, label: String, date: String?, highlighted: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.sdp)) {
        Text(release.ad, style = TextStyles2.subtitle.copy(color = colors.text))
        Text(release.kod, style = TextStyles2.small.copy(color = colors.textMuted))
        if (highlighted) Text(label, style = TextStyles2.tag.copy(color = colors.accent))
    }
    if (date != null) Text(date, style = TextStyles2.small.copy(color = colors.textSecondaryColor))
    Column(verticalArrangement = Arrangement.spacedBy(6.sdp)) {
        for (item in release.maddeler) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.sdp)) {
                if (item.vurgu.isNotEmpty()) Text(item.vurgu, style = TextStyles2.body.copy(color = colors.text, fontWeight = FontWeight.SemiBold))
                Text(item.metin, style = TextStyles2.body.copy(color = colors.textSecondaryColor))
            }
        }
    }
}
