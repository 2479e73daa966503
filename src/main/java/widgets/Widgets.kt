package widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith

/** Small building blocks of the vehicle panels. */
object Widgets {
    /** A canvas over [modifier] that runs [onDraw] (background, connector lines). */
    @Composable
    fun VehicleCanvas(modifier: Modifier, onDraw: (DrawScope) -> Unit) {
        Canvas(modifier) { onDraw(this) }
    }

    /** The app's pill button ([app.torvetro.ui.ActionButton]) at [height] dp. */
    @Composable
    fun ActionButton(text: String, icon: ImageVector? = null, height: Float = 52 / 1.5f, onClick: () -> Unit) {
        app.torvetro.ui.ActionButton(text, icon = icon, modifier = Modifier.height(height.dp), onClick = onClick)
    }

    /** True where a panel is drawn in its compact form: the cards then leave out their text lines. */
    @JvmField
    val localCompact: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

    /** A small caption under a value, in the muted text colour. */
    @JvmStatic
    fun Caption(text: String, composer: Composer, changed: Int) = composeWith(composer) {
        Text(text, style = textStyle(15).copy(color = LocalAppColors.current.textMuted))
    }

    /** [icon] in the accent colour with its [label] beside it, in [modifier]. */
    @JvmStatic
    fun IconBadge(changed: Int, defaults: Int, composer: Composer, icon: ImageVector, label: String, modifier: Modifier?) =
        composeWith(composer) {
            val c = LocalAppColors.current
            Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, Modifier.size((22 / 1.5f).dp), tint = c.accent)
                Text(label, style = textStyle(15, 500).copy(color = c.textMuted))
            }
        }
}
