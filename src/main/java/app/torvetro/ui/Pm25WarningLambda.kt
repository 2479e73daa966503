/*
 * Shows an inner-air chip when the PM2.5 rule asks for it or a "hava" command is already pending,
 * and disables the chip while a blocking reason or that pending command exists.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.torvetro.arac.byd.Dilink5Komutlari
import app.torvetro.arac.byd.Pm25Komutlari
import app.torvetro.arac.byd.Pm25Kurali
import app.input.localize
import app.recording.CameraStatus
import theme.airIcon

/** Inner-air button, shown when the PM2.5 reading asks for it or a "hava" command is pending. */
class Pm25WarningLambda(
    private val state: CameraStatus,
    private val host: Context,
    private val readingState: MutableState<Pm25Komutlari.Okuma?>,
    private val commandState: MutableState<Map<String, Any>>
) {
    @Composable
    operator fun invoke() {
        // A missing reading passes nulls to the rule for both fields.
        val icHavaDugmesi = Pm25Kurali.icHavaDugmesi(readingState.value?.oneri, readingState.value?.icHava)
        if (icHavaDugmesi || commandState.value.containsKey("hava")) {
            // The first blocking reason wins: the platform block, else a power message when
            // gucUygun rejects the reading, else null.
            val s = Dilink5Komutlari.platformEngeli("hava")
                ?: if (!Pm25Kurali.gucUygun(readingState.value?.guc)) localize("pm.gucYok") else null
            // The chip is always drawn checked; the action is remembered per state and host and
            // rebuilt only when either changes.
            ActionChip(
                label = localize("pm.icHavaAl"),
                checked = true,
                icon = airIcon(),
                enabled = s == null && !commandState.value.containsKey("hava"),
                action = remember(state, host) { InnerAirAction(state, commandState, host, readingState) }
            )
        }
    }
}
