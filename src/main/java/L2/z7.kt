package L2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.climate.theme.LocalProfile
import app.climate.theme.TextStyles2
import app.climate.theme.accent
import app.climate.theme.success
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.input.localize
import app.torvetro.ui2.composeWith
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.IntOffset

/**
 * R8-merged helpers under their shrunk name: the library members (clip modifiers, IntOffset packing,
 * range coercion) and the permissions page's pieces (its row, detail line, busy flag). Offsets are raw packed values.
 */
object z7 {
    @JvmStatic
    fun w0(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun x0(modifier: Modifier): Modifier = modifier.clipToBounds()

    /** IntOffset(x, y). */
    @JvmStatic
    fun p(x: Int, y: Int): Long = IntOffset(x, y).packedValue

    @JvmStatic
    fun G0(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)

    @JvmStatic
    fun H0(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)

    @JvmStatic
    fun z0(value: Double, minimumValue: Double): Double = value.coerceAtLeast(minimumValue)

    @JvmStatic
    fun D0(value: Float, maximumValue: Float): Float = value.coerceAtMost(maximumValue)

    /** A busy flag's value (the permissions page's). */
    @JvmStatic
    fun F(state: MutableState<*>): Boolean = state.value as Boolean

    /**
     * A permissions page row: [icon], [title] over [subtitle] (and [waitText] while [waiting]), and at its end
     * "ks.verildi" once [granted], [waitText] (else "ks.pencere") while [selected], "ks.sirada" while another
     * request is [busy], else the button ([reopenText], else "ks.izinVer") that runs [onClick].
     */
    @JvmStatic
    fun t(
        icon: ImageVector, title: String, subtitle: String, granted: Boolean, selected: Boolean, busy: Boolean,
        waitText: String?, waiting: Boolean, reopenText: String?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        val palette = LocalProfile.current
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, tint = palette.textSecondaryColor)
            Column(Modifier.weight(1f)) {
                Text(title, style = TextStyles2.title.copy(color = palette.text))
                Text(subtitle, style = TextStyles2.small.copy(color = palette.textMuted))
                if (waiting && !selected && waitText != null) Text(waitText, style = TextStyles2.small.copy(color = palette.textMuted))
            }
            when {
                granted -> Text(localize("ks.verildi"), style = TextStyles2.small.copy(color = palette.success))
                selected -> Text(waitText ?: localize("ks.pencere"), style = TextStyles2.small.copy(color = palette.textMuted))
                busy -> Text(localize("ks.sirada"), style = TextStyles2.small.copy(color = palette.textMuted))
                else -> Text(
                    reopenText ?: localize("ks.izinVer"),
                    Modifier.clickable { onClick.invoke() },
                    style = TextStyles2.small.copy(color = palette.accent),
                )
            }
        }
    }

    /** A detail line in [style] and the raw colour [color]; nothing when [text] is null (widgets.Helpers.detailText). */
    @JvmStatic
    fun c(text: String?, style: TextStyle, color: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        widgets.Helpers.detailText(text, style, Color(color.toULong()), modifier, composer, changed, defaults)
}
