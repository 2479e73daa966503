package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.climate.theme.ScreenState
import app.torvetro.arac.byd.Pm25Komutlari

/**
 * The PM2.5 panel's switch handler in the Java rows (Pm25AutoCleanEffect, Pm25IonEffect): [selector]
 * 0 is the automatic cleaning rule ("otoArindirma"), 1 the ionizer ("iyon"); a toggle asks for the
 * rule on (1) or off (0) through [enableRule], as the Kotlin panel's own switches do.
 */
class TypeSelectionHandler(
    private val selector: Int,
    private val pending: MutableState<Map<String, Int>>,
    private val reading: MutableState<Pm25Komutlari.Okuma?>,
    private val context: Context,
    private val screen: ScreenState,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val key = if (selector == 0) "otoArindirma" else "iyon"
        enableRule(screen, pending, context, reading, key, if (checked) 1 else 0)
    }
}
