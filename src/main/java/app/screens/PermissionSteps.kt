package app.screens

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/** The steps of the permissions page's request block (PermissionCheckFlow), under the names it calls them by. */
object PermissionSteps {
    /** The system permissions of the [required] kinds (app.screens.PermissionType) whose flag is not yet granted, in row order. */
    fun buildPermissionList(camera: MutableState<*>, microphone: MutableState<*>, location: MutableState<*>, required: Set<*>): List<String> =
        buildList {
            if (PermissionType.KAMERA in required && camera.value != true) add(Manifest.permission.CAMERA)
            if (PermissionType.MIKROFON in required && microphone.value != true) add(Manifest.permission.RECORD_AUDIO)
            if (PermissionType.KONUM in required && location.value != true) add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    /**
     * Opens the system's window for [permissions] through [launcher] and waits until the page's answer clears
     * [waiting] (its launcher callback does); nothing when the list is empty.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectPermissions(launcher: ManagedActivityResultLauncher, waiting: MutableState<*>, permissions: List<*>) {
        if (permissions.isEmpty()) return
        (waiting as MutableState<Boolean>).value = true
        launcher.launch(permissions.map { it as String }.toTypedArray())
        snapshotFlow { waiting.value }.first { !it }
    }

    /**
     * Opens Android's draw-on-top settings for this app and waits until the screen is left and shown again, then reads
     * the flags again; [status] keeps "acilmadi" when the settings could not be opened, "verilmedi" when the permission
     * is still missing on return (null when granted).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun showOverlayPermission(
        context: Context, status: MutableState<*>, owner: LifecycleOwner,
        camera: MutableState<*>, microphone: MutableState<*>, location: MutableState<*>, overlay: MutableState<*>,
    ) {
        val state = status as MutableState<String?>
        val opened = runCatching {
            context.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }.isSuccess
        if (!opened) {
            state.value = "acilmadi"
            return
        }
        owner.lifecycle.currentStateFlow.first { !it.isAtLeast(Lifecycle.State.RESUMED) }
        owner.lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.RESUMED) }
        resetPermissionStates(camera, microphone, location, overlay, context)
        state.value = if (overlay.value == true) null else "verilmedi"
    }

    /** The car link ("ks.arac"): starts the cluster helper and waits until it answers or fails (VehicleStatusPoller). */
    @Suppress("UNCHECKED_CAST")
    suspend fun checkAracPermission() {
        GaugeAssistController.startHelper("kurulum")
        val poll = VehicleStatusPoller(2, null) as suspend (CoroutineScope) -> Any?
        coroutineScope { poll(this) }
    }

    /** Reads the camera, microphone, location and draw-on-top grants into the permissions page's flags. */
    @Suppress("UNCHECKED_CAST")
    fun resetPermissionStates(camera: MutableState<*>, microphone: MutableState<*>, location: MutableState<*>, overlay: MutableState<*>, context: Context) {
        fun granted(name: String) = context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED
        (camera as MutableState<Boolean>).value = granted(Manifest.permission.CAMERA)
        (microphone as MutableState<Boolean>).value = granted(Manifest.permission.RECORD_AUDIO)
        (location as MutableState<Boolean>).value = granted(Manifest.permission.ACCESS_FINE_LOCATION)
        (overlay as MutableState<Boolean>).value = Settings.canDrawOverlays(context)
    }
}
