/*
 * Handles the setup approval switch callback. It stores the new checked value, clears the approval
 * text and posts a telemetry event whose hash depends on checked.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.telemetry.RecognitionUploader
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeAssistController

internal class SetupApprovalToggle(
    private val approvalEnabled: Boolean,
    private val approvalState: MutableState<Boolean>,
    private val approvalText: MutableState<String>,
    private val keyStatus: State<ConnectionState>
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        approvalState.value            = checked
        approvalText.value             = ""
        RecognitionUploader.postEvent("kurulum.onayAnahtari", "kurulum", "bilgi", hash = if (checked) "acik" else "kapali")
        // The helper is stopped only when the switch turns on, approval is enabled and the key
        // status shows no connection.
        if (checked && approvalEnabled && !keyStatus.value.connected)
            GaugeAssistController.stopHelper("onayAnahtari")
    }
}
