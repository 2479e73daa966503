package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.climate.theme.TextStyles2
import app.input.localize
import app.recording.AppScreens
import app.recording.CameraManager2
import app.recording.VideoFeed
import app.saveable.HostViewOptions
import app.sync.LiveStreamManager
import app.torvetro.arac.byd.KameraKaydi
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeAssistController
import app.trip.CarSnapshot
import app.trip.ReadingCache
import kotlin.jvm.internal.Ref
import livekit.org.webrtc.SurfaceViewRenderer

/** The camera panel's host: a dialog over the screen (androidx.compose.ui.window.Dialog). */
@Composable
internal fun AppScreens.ComposeInHostView(
    onDismissRequest: () -> Unit,
    properties: DialogProperties,
    content: @Composable () -> Unit,
) = Dialog(onDismissRequest, properties, content)

/**
 * The camera panel on a DiLink 5 unit with no usable BMM camera group (Dl5BmmRule.isGuardActive):
 * the SL7 mosaic seen through the helper, run by cameraPreviewSetup while the panel is resumed and
 * the camera is not taken by a recording or a live view. Its status ("nb.sl7Await", "yh.bekliyor",
 * ...) is shown over the picture.
 */
@Composable
internal fun AppScreens.showVideoCallScreen(kapat: () -> Unit) {
    val context = LocalContext.current
    val renderer = remember { mutableStateOf<SurfaceViewRenderer?>(null) }
    val status = remember { mutableStateOf<String?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val resumed = remember {
        mutableStateOf(lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, _ ->
            resumed.value = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val recording by KameraKaydi.durum.collectAsState()
    val liveStream by LiveStreamManager.events.collectAsState()
    val snapshot by ReadingCache.outputSnapshotView.collectAsState()
    val helper by GaugeAssistController.helperStateFlow.collectAsState()
    val suppressed = remember { mutableStateOf(false) }
    val session = remember { mutableStateOf<CarSnapshot?>(null) }
    val helperState = remember { mutableStateOf(ConnectionState()) }
    SideEffect {
        suppressed.value = recording.kayitta == true || liveStream.active
        session.value = snapshot
        helperState.value = helper
    }
    val reverse = snapshot?.gearboxAutoMode() == app.trip.ChargeReading.R
    LaunchedEffect(renderer.value, resumed.value, recording.kayitta, liveStream.active, reverse, helper.connected) {
        cameraPreviewSetup(this, context, renderer, status, resumed, suppressed, session, helperState)
    }
    ComposeInHostView(kapat, HostViewOptions(3)) {
        Box(Modifier.fillMaxSize()) {
            AndroidView(
                factory = { viewContext -> SurfaceViewRenderer(viewContext).also { renderer.value = it } },
                modifier = Modifier.fillMaxSize(),
            )
            status.value?.let {
                Text(localize(it), Modifier.align(Alignment.Center).padding((16 / 1.5f).dp), style = TextStyles2.body)
            }
        }
    }
}

/** Opens the SL7 mosaic feed (the "sl7:mozaik" source CameraDiscovery lists) into [ref] for the preview. */
internal suspend fun ProbeSession(context: Context, ref: Ref.ObjectRef<VideoFeed?>) {
    ref.element = CameraManager2.openFeed(context, "sl7:mozaik")
}

/** The preview's feed to release, if one was opened. */
internal fun CommandRunner(ref: Ref.ObjectRef<VideoFeed?>): VideoFeed? = ref.element

/** Leaves the shared camera session (VideoFeed.dispose). */
internal fun VideoFeed.release() = dispose()
