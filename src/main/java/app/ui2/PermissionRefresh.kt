package app.ui2

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.recording.AracHelpers

/**
 * Re-reads the camera / microphone permissions and the overlay permission into the states the
 * camera and audio setup shows (PermissionScreen: ki.kameraVar, ki.mikrofonVar, ki.ustteVar).
 */
internal fun AracHelpers.refreshPermissionStates(
    context: Context,
    cameraAvailable: MutableState<Boolean>,
    micAvailable: MutableState<Boolean>,
    overlayAvailable: MutableState<Boolean>,
) {
    cameraAvailable.value = context.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
    micAvailable.value = context.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
    overlayAvailable.value = Settings.canDrawOverlays(context)
}
