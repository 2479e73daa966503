package app.recording

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Constraints
import app.license.auto.LicenseStatus
import app.license.auto.MatchInfo
import app.torvetro.arac.lisans.LisansBaglantiEkrani
import app.torvetro.arac.lisans.LisansEslemeKarti

/** Merged facade of app functions; each member hands on to the function it stands for. */
object AracHelpers {
    /** The licence activation screen ([LisansBaglantiEkrani]). */
    @Composable
    @JvmStatic
    fun drawConnectionScreen(status: LicenseStatus, showStatus: Boolean = true) =
        LisansBaglantiEkrani(status, showStatus)

    /** Pairing with the phone while its code is valid ([LisansEslemeKarti]). */
    @Composable
    @JvmStatic
    fun drawCameraPairing(info: MatchInfo, trial: Boolean, onNewCode: () -> Unit, onCancel: () -> Unit) =
        LisansEslemeKarti(info, trial, onNewCode, onCancel)

    /** Reads again what the recording permissions screen shows: camera, microphone, overlay. */
    @JvmStatic
    fun refreshPermissionStates(
        context: Context,
        camera: MutableState<Boolean>,
        microphone: MutableState<Boolean>,
        overlay: MutableState<Boolean>,
    ) {
        camera.value = context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        microphone.value = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        overlay.value = Settings.canDrawOverlays(context)
    }

    /** Opens the system settings screen [action] for this app; [state] keeps whether it could not be opened. */
    @JvmStatic
    fun openAppSettings(context: Context, state: MutableState<Any?>, action: String) {
        state.value = runCatching {
            context.startActivity(Intent(action, Uri.parse("package:" + context.packageName)))
        }.isFailure
    }

    /** Compose layout constraints from the four bounds. */
    @JvmStatic
    fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)

    /**
     * The trial pairing card (FlaggedComposableInvoker kind 2): [title] over the pairing card
     * ([LisansEslemeKarti]) for [info]; [trial] pairs with the trial's query key.
     */
    @Composable
    @JvmStatic
    fun drawTrialCard(info: MatchInfo, trial: Boolean, title: String, onNewCode: () -> Unit, onCancel: () -> Unit) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
            LisansEslemeKarti(info, trial, onNewCode, onCancel)
        }
    }

    /** A tab of a row of choices ([app.torvetro.ui.SelectChip]): [label], highlighted while [selected]; a tap runs [onClick]. */
    @Composable
    @JvmStatic
    fun drawClickableText(label: String, selected: Boolean, onClick: () -> Any?) =
        app.torvetro.ui.SelectChip(label, selected) { onClick() }

    /**
     * The phone's remote audio permission ("uzak_ses"): [listen] picks listening to the cabin ("dinle") or talking
     * into it ("konus"), set to [enabled] (the settings' remote audio switches write the same keys).
     */
    @JvmStatic
    fun setRemoteAudioFlag(context: Context, listen: Boolean, enabled: Boolean) {
        context.getSharedPreferences("uzak_ses", Context.MODE_PRIVATE).edit().putBoolean(if (listen) "dinle" else "konus", enabled).apply()
    }
}
