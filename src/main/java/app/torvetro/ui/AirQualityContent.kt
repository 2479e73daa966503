/*
 * Row content showing a "PM2.5" label in the muted colour and the reading rounded to a whole
 * number, in the warning colour above 35.0.
 */
package app.torvetro.ui

import kotlin.math.roundToInt
import androidx.compose.runtime.Composer

class AirQualityContent(private val colors: CamColorScheme, private val pm25Value: Double) : Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: Composer, num: Int) {
        // When the change flags report no new input and the composer allows skipping, the whole
        // group is skipped.
        if ((num and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val labelStyle = createTextStyle(colors.mutedText, 600, 0.5416667f, 0.06f, composer, 0)
        H.K1_2.b("PM2.5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 65534)
        val valueText = pm25Value.roundToInt().toString()
        // The colour test uses the unrounded value: 35.4 prints "35" but gets the warning colour,
        // while 34.6 also prints "35" in the normal colour.
        val valueColor = if (pm25Value > 35.0) colors.warning else colors.foreground
        val valueStyle = createTextStyle(valueColor, 0, 0.0f, 0.0f, composer, 14)
        H.K1_2.b(valueText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, valueStyle, composer, 0, 3072, 57342)
    }
}
