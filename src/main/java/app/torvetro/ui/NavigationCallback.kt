/*
 * Callback whose kind picks the input type: kind 0 takes a String mode, any other kind takes a
 * Boolean. Accepted values are saved as a copy of the current ProcessingResult through
 * CameraSignalManager.saveSettings.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.State
import app.recording.CameraSignalManager
import app.recording.ProcessingResult

class NavigationCallback(
    val kind: Int,
    val optionsState: State<*>,
    val context: Context,
    val keepOpen: Boolean,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val value = it as String
                // Saves only for "orta" or when keepOpen is set; any other mode sets the shared
                // holder string instead and leaves settings untouched.
                if (value == "orta" || keepOpen) {
                    CameraSignalManager.saveSettings(
                        context,
                        (optionsState.value as ProcessingResult).copy(targetMode = value),
                        false,
                    )
                } else {
                    CloudStateHolder.instance.value = "satir:kadran"
                }
            }
            else -> {
                val value = it as Boolean
                // Without keepOpen only false is saved, so turning on is dropped.
                if (keepOpen || !value) {
                    CameraSignalManager.saveSettings(
                        context,
                        (optionsState.value as ProcessingResult).copy(enabled = value),
                        false,
                    )
                }
            }
        }
        return Unit
    }
}
