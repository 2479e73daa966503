/*
 * Saves each ProcessingResult it receives through CameraSignalManager.saveSettings, always passing
 * false as the last argument.
 */
package app.torvetro.ui

import android.content.Context
import app.recording.CameraSignalManager
import app.recording.ProcessingResult

class CameraSignalWriter(
    private val context: Context,
    private val kind: Int,
) : (ProcessingResult) -> Unit {
    override fun invoke(setting: ProcessingResult) {
        CameraSignalManager.saveSettings(context, setting, false)
    }
}
