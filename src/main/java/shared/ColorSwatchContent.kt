package shared

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.climate.theme.border
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui2.composeWith
import app.trip.Appearance
import paint.PaintColor

/**
 * The look editor's paint swatches (kind 18, in a flow row): one circle per paint of the model
 * ([colors]), the [selected] one ringed in the accent (dimmed while the look has its own body colour,
 * [config]); a tap chooses that paint for the car (AracKimligi.boyaKaydet).
 */
class ColorSwatchContent(
    private val colors: List<*>,
    private val config: Appearance,
    private val selected: PaintColor?,
    private val context: Context,
    private val kind: Int,
) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) = composeWith(composer) {
        val palette = LocalAppColors.current
        for (paint in colors.filterIsInstance<PaintColor>()) {
            val chosen = paint == selected
            val ring = if (chosen) palette.accent.copy(alpha = if (config.renk == null) 1f else 0.4f) else palette.border
            Box(
                Modifier.size((56 / 1.5f).dp)
                    .border(if (chosen) 3.dp else 1.dp, ring, CircleShape)
                    .background(Color(0xFF000000.toInt() or ((paint.rgb ?: 0x808080) and 0xFFFFFF)), CircleShape)
                    .clickable(role = Role.RadioButton) { AracKimligi.boyaKaydet(context, paint.key) }
                    .semantics {
                        this.selected = chosen
                        contentDescription = paint.label
                    },
            )
        }
    }
}
