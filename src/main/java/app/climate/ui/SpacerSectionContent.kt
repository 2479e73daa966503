package app.climate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.util.LocaleTable
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui.textMuted
import app.torvetro.ui.textStyle
import app.torvetro.ui.tile
import app.torvetro.ui2.composeWith

/** A space slot as edit mode shows it ([kind] 0): a dim tile named "space", so it can be dragged or removed. */
class SpacerSectionContent(private val kind: Int, private val colors: CamColorScheme) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        Box(
            Modifier
                .width((92 / 1.5f).dp)
                .height((80 / 1.5f).dp)
                .clip(RoundedCornerShape((18 / 1.5f).dp))
                .background(colors.tile),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                LocaleTable.localize("cd.bosluk"),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = textStyle(13, 500).copy(color = colors.textMuted),
            )
        }
    }
}
