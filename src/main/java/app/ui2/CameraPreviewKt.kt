/*
 * Shows a live camera panel and keeps a SurfaceViewRenderer fed from a camera feed while the
 * screen allows it. CameraPanel collects speed, recording and live-stream state, tracks whether
 * the lifecycle is resumed, and restarts attachRenderer whenever one of its gating keys changes. A
 * Mutex makes each new attach wait until the previous one has released the renderer.
 * attachRenderer opens a feed for the current channel and polls every 250 ms for channel changes
 * and stalls; on failure it reports a short error code, logs it and retries after five seconds.
 */
package app.ui2

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.input.localize
import app.logging.DashboardUtils
import app.recording.AppScreens
import app.recording.CameraBusyException
import app.recording.CameraConstants
import app.recording.CameraGuardRule
import app.recording.CameraManager2
import app.recording.VideoFeed
import app.saveable.HostViewOptions
import app.sync.LiveStreamManager
import app.trip.GearboxMode
import app.trip.ReadingCache
import app.torvetro.arac.byd.KameraKaydi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import livekit.org.webrtc.RendererCommon
import livekit.org.webrtc.SurfaceViewRenderer
import java.util.concurrent.CancellationException

@Composable
fun CameraPanel(kapat: () -> Unit) {
    // When the guard is active, the video call screen is shown instead, and nothing else in the
    // panel is composed or remembered.
    if (CameraGuardRule.isGuardActive()) {
        AppScreens.showVideoCallScreen(kapat)
        return
    }
    val context = LocalContext.current
    val supports360Camera = CameraManager2.supports360Camera()
    val speed by ReadingCache.outputSnapshotView.collectAsState()
    // Starts at 5. attachRenderer reads it through a lambda on each 250 ms poll, and channel is
    // not a key of the renderer effect, so changing it switches the open feed without restarting
    // that effect.
    val channel = remember { mutableStateOf(5) }
    val starting = remember { mutableStateOf(false) }
    val paused = remember { mutableStateOf(false) }
    val chargeReadings = remember { mutableStateOf<String?>(null) }
    val renderView = remember {
        mutableStateOf<SurfaceViewRenderer?>(null)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Seeded from the current state so that the first composition is correct before any lifecycle
    // event arrives.
    val resumed = remember {
        mutableStateOf(
            lifecycleOwner.lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED,
            ),
        )
    }
    // Keeps the resumed flag in step with the lifecycle owner.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, _ ->
            resumed.value = lifecycleOwner.lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED,
            )
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Held around each attachRenderer run. A key change cancels the running block, whose cleanup
    // runs NonCancellable before the lock is freed, so the next run waits and never inits the
    // renderer while the old feed is still attached.
    val scope = remember { Mutex() }
    val clicked = remember { mutableStateOf(false) }
    val recording by KameraKaydi.durum.collectAsState()
    val liveStreamState by LiveStreamManager.events.collectAsState()
    // True only when gearboxAutoMode() returns GearboxMode.R; a null snapshot gives false.
    val parked = (speed?.gearboxAutoMode() == GearboxMode.R)
    LaunchedEffect(
        renderView.value, resumed.value, parked, recording.kayitta,
        starting.value, paused.value, liveStreamState.active,
        clicked.value,
    ) {
        // Nothing is attached until the preview has supplied its renderer, nor while not resumed,
        // parked, recording, starting or paused. The earlier run was already cancelled by the key
        // change, so the renderer stays released.
        val r = renderView.value ?: return@LaunchedEffect
        if (!resumed.value || parked || recording.kayitta == true ||
            starting.value || paused.value
        ) return@LaunchedEffect
        scope.withLock {
            attachRenderer(
                context, r, { channel.value }, { chargeReadings.value = it },
            )
        }
    }
    val pairs = recording.kayitta
    val secs = remember { mutableStateOf(0) }
    // Counts the seconds of an ongoing recording.
    LaunchedEffect(pairs) {
        // Each change of kayitta restarts the count from zero, and the loop stops once kayitta is
        // no longer true.
        secs.value = 0
        while (recording.kayitta == true) {
            delay(1000L)
            secs.value++
        }
    }
    DisposableEffect(Unit) {
        onDispose { }
    }
    // "km.kaydet" (clicked) records the chosen camera (KameraKaydi); the flag is taken back at once.
    LaunchedEffect(clicked.value) {
        if (clicked.value) {
            clicked.value = false
            KameraKaydi.baslat(context, channel.value)
        }
    }
    val durumState = remember { mutableStateOf(recording) }
    val liveState = remember { mutableStateOf(liveStreamState) }
    val snapshotState = remember { mutableStateOf(speed) }
    // Runs after every successful composition and copies the latest collected values into
    // remembered states that the hosted screen reads.
    SideEffect {
        durumState.value = recording
        liveState.value = liveStreamState
        snapshotState.value = speed
    }
    // The panel's body over the states above; its preview makes the renderer into renderView.
    AppScreens.ComposeInHostView(kapat, HostViewOptions(3)) {
        CameraRecordScreen(
            durumState, kapat, channel, starting, paused, supports360Camera, snapshotState, renderView,
            parked, liveState, secs, chargeReadings, clicked,
        )
    }
}

/**
 * When named is true, n indexes a five-entry key list, so only 0 to 4 work and any other n throws
 * IndexOutOfBoundsException. Otherwise n is passed to the km.kanal text as parameter n.
 */
fun channelKey(n: Int, named: Boolean): String = if (named) {
    localize("ny." + listOf("", "arka", "sol", "sag", "on")[n])
} else localize("km.kanal", Pair("n", n))

/**
 * Runs until cancelled or until an error escapes the outer try. Each pass opens a feed and keeps
 * the renderer on it, then opens a fresh one after a channel change or a failure.
 */
suspend fun attachRenderer(
    context: Context,
    renderer: SurfaceViewRenderer,
    currentChannel: () -> Int,
    error: (String?) -> Unit,
) {
    // The feed currently attached, or null when none is; this is what makes a second
    // releaseRenderer call return early.
    var c: VideoFeed? = null

    // Detaches the renderer from the open feed at most once, also while cancelled.
    suspend fun releaseRenderer() {
        val feed = c ?: return
        // Cleared before cleanup so that any later call returns early.
        c = null
        withContext(NonCancellable) {
            runCatching {
                // Each step is guarded on its own so that a failing release still clears the sink,
                // and runCatching keeps a dispose failure from escaping.
                try {
                    renderer.release()
                } catch (_: Exception) { }
                try {
                    feed.setSink(null)
                } catch (_: Exception) { }
                feed.dispose()
            }
        }
    }

    try {
        while (true) {
            try {
                val feed = withContext(Dispatchers.IO) {
                    // Opened on the IO dispatcher, with the source key built from the channel at
                    // this moment.
                    CameraManager2.openFeed(context, "avm:${currentChannel()}")
                }
                c = feed
                renderer.init(feed.eglContext, null)
                renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                feed.setSink(renderer)
                // A successful attach clears any error the panel was showing.
                error(null)
                val start = SystemClock.elapsedRealtime()
                while (true) {
                    delay(250)
                    val key = "avm:${currentChannel()}"
                    // A non-null result from switchChannel means the feed was not switched in
                    // place.
                    if (key != feed.selectedSource &&
                        CameraManager2.switchChannel(context, feed, key) != null
                    ) {
                        // The channel change needs a new feed: drop this one and reopen.
                        releaseRenderer()
                        // Reopens right away with the new channel, with no retry delay.
                        break
                    }
                    // No frames for too long, or the channel reports a problem.
                    val now = SystemClock.elapsedRealtime()
                    // Example: attached at 10,000 ms and polled at 15,250 ms with offsetMs 10,100,
                    // both gaps exceed 5,000, so the throw follows. During the first five seconds
                    // after attach, only checkValidity can trigger it.
                    if (feed.session.channel.checkValidity() != null ||
                        now - start > 5_000 && now - feed.offsetMs > 5_000
                    ) {
                        throw IllegalStateException("kareYok")
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation from a key change in CameraPanel is rethrown so that the loop ends
                // instead of retrying.
                throw e
            } catch (e: Exception) {
                releaseRenderer()
                val p = e is CameraBusyException
                // For a busy camera, this is the owner types from CameraConstants.ownerTypes that
                // the session lists, kept in ownerTypes' order and joined by commas.
                var handler = if (p) {
                    val f = CameraManager2.getSessionInfo()?.owners ?: emptyList()
                    CameraConstants.ownerTypes.filter { it in f }
                        .joinToString(",")
                } else ""
                // The message is kept only if it is 1 to 24 letters or digits; a message
                // containing a space, for example, falls back to the exception's simple class
                // name.
                var cand = e.message
                    ?.takeIf {
                        it.length in 1..24 && it.all { ch -> Character.isLetterOrDigit(ch) }
                    }
                    ?: e.javaClass.simpleName
                if (p) cand = "mesgul"
                // The panel receives the busy code with its owner list, which may be empty; the
                // dash is substituted only afterwards, for the log details.
                error(if (p) "mesgul:$handler" else cand)
                runCatching {
                    val current = currentChannel()
                    if (handler.isEmpty()) handler = "-"
                    // runCatching keeps a logging failure from stopping the retry.
                    DashboardUtils.wrapFailure(
                        "kamera.pencere", "goruntu", "uyari",
                        message = cand,
                        details = "kanal=$current isler=$handler",
                        throttleMs = 60_000L,
                    )
                }
                delay(5000)
            }
        }
    } catch (t: Throwable) {
        // Any exit, including cancellation, detaches the feed before the throwable propagates.
        releaseRenderer()
        throw t
    }
}
