package app.screens

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.torvetro.ui.ClusterInstaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The permissions page's taps (PermissionScreen): each runs the request block (PermissionCheckFlow) in the page's
 * scope, the request-all button for every required kind, a row for its own kind. The granted flags are the page's
 * camera, microphone, location and draw-on-top states; [waiting] is set while the system's permission window is open.
 */

@Suppress("UNCHECKED_CAST")
class RequestAllPermissionsAction(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val required: Set<PermissionType>,
    private val context: Context,
    private val camera: MutableState<*>,
    private val microphone: MutableState<*>,
    private val location: MutableState<*>,
    private val launcher: ManagedActivityResultLauncher,
    private val waiting: MutableState<*>,
    private val selected: MutableState<PermissionType?>,
    private val status: MutableState<String?>,
    private val lifecycleOwner: LifecycleOwner,
    private val overlay: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val flow = PermissionCheckFlow(
            required, context, busy, camera as MutableState<Boolean>, microphone as MutableState<Boolean>,
            location as MutableState<Boolean>, launcher, waiting as MutableState<Boolean>, selected, status, lifecycleOwner,
            overlay as MutableState<Boolean>,
        )
        scope.launch { flow(this) }
    }
}

/** A row's tap: [index] 0 camera, 1 microphone, 2 location, 3 draw on top, 4 the car link. */
class RequestPermissionAction(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val selected: MutableState<PermissionType?>,
    private val camera: MutableState<*>,
    private val microphone: MutableState<*>,
    private val location: MutableState<*>,
    private val launcher: ManagedActivityResultLauncher,
    private val waiting: MutableState<*>,
    private val context: Context,
    private val status: MutableState<String?>,
    private val lifecycleOwner: LifecycleOwner,
    private val overlay: MutableState<*>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = RequestAllPermissionsAction(
        scope, busy, setOf(PermissionType.entries[index]), context, camera, microphone, location, launcher, waiting,
        selected, status, lifecycleOwner, overlay,
    ).invoke()
}

/** "yh.sl7Ayarlar" under the car link row (kind 1, the only one built): opens the car's settings through [navigator]. */
class ContextNavigatorAction(private val context: Context, private val kind: Int, private val navigator: ClusterInstaller) : () -> Unit {
    override fun invoke() {
        navigator.openSettings(context)
    }
}
