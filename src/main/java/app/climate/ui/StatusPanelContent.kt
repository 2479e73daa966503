package app.climate.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.screen.ClimateIcons
import app.util.ArcMath
import app.torvetro.ui.letterSpacedStyle

/**
 * Both sides come from dimen() and are divided by 1.5 before becoming dp, so a dimen of 60 gives
 * 40 dp; the icon is decorative, with no description.
 */
val statusPanelIcon: @Composable (Color) -> Unit = { icon ->
    val m = styleLocal.current
    Icon(
        imageVector = ClimateIcons.status,
        contentDescription = null,
        modifier = Modifier.size((m.dimen(38, 82) / 1.5f).dp, (m.dimen(30, 64) / 1.5f).dp),
        tint = icon
    )
}

val statusPanelLabel: @Composable (Color) -> Unit = { dalga ->
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The swatch and the label share the passed colour, so both are tinted together.
        ClimateCard(color = dalga, modifier = Modifier.size((styleLocal.current.dimen(30, 44) / 1.5f).dp, (styleLocal.current.dimen(24, 34) / 1.5f).dp))
        Text(
            text = "ONLY",
            modifier = Modifier.padding(start = ArcMath.scaledDp(1.5f, 4)),
            style = letterSpacedStyle(0.04f, styleLocal.current.fontSize(16), 500).copy(color = dalga)
        )
    }
}
