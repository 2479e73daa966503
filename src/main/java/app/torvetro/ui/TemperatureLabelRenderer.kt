/*
 * Row content for a temperature label: emits a leading composable sized from labelStyle.size, then
 * a text built from degrees plus a degree sign, both using colorScheme.foreground.
 */
package app.torvetro.ui

import androidx.compose.runtime.Composer

class TemperatureLabelRenderer(private val colorScheme: CamColorScheme, private val labelStyle: LabelStyle, private val degrees: Int) : Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
    override fun invoke(buttonScope: androidx.compose.foundation.layout.RowScope, composer: Composer, intValue: Int) {
        // Skips only when bit 0x10 is set and bit 0x01 is clear: 0x10 gives 16 and may skip, 0x11
        // gives 17 and redraws.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            H.e0_2.a(app.climate.theme.K_2.b(), null, A2.m_2.n(labelStyle.size, 1.5f, androidx.compose.ui.Modifier), colorScheme.foreground, composer, 0x30, 0)
            H.K1_2.b(C2.M1_2.i(b1.b_2.X0(degrees.toDouble()), "\u00B0"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, createTextStyle(colorScheme.foreground, 0, 0.0f, 0.0f, composer, 14), composer, 0, 0xC00, 0xDFFE)
        }
    }
}
