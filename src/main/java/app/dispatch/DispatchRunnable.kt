/*
 * Packs up to three untyped arguments and a kind code into one Runnable, and run() casts them to
 * whatever the chosen branch needs. The branches do unrelated jobs: forwarding bytes while a
 * session is open, pruning shortcuts inside a broadcast's async window, flagging a busy helper,
 * re-calling a media action when playback is not running, deciding whether to open the home screen
 * at launch, polling a proximity source in a loop, splitting process output into lines, refreshing
 * Compose state, and invoking renderer lambdas by reflection. Callers must pair each kind with
 * matching argument types, or run() throws ClassCastException.
 */
package app.dispatch

import androidx.compose.runtime.MutableState
import android.content.BroadcastReceiver
import android.content.Context
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import app.transfer.DeferredWriteTask
import app.transfer.WebRtcSession
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.PortUpdateConsumer
import app.torvetro.arac.gosterge.ProcessOutputParser
import app.torvetro.arac.gosterge.ProximityTracker
import app.recording.ItemStore
import app.climate.ui.ClimateShortcuts
import app.climate.ui.PreferenceAction
import app.enginesound.BydMediaControl
import app.support.LaunchTracker
import app.support.MainScreenRole
import app.ui2.InfoStrip
import app.gate.LockOverlayView
import app.support.DelayedRetryTask
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import livekit.org.webrtc.EglRenderer
import livekit.org.webrtc.VideoFileRenderer
import livekit.org.webrtc.VideoFrame

/**
 * Runnable whose work is chosen by [kind].
 */
class DispatchRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val webSocket = first as WebRtcSession
                val sink = second as (ByteArray) -> Any?
                val data = third as ByteArray
                // Data that arrives after the session has closed is dropped and never reaches the
                // sink.
                if (!webSocket.closed) sink(data)
            }
            2 -> {
                val context = first as Context
                val deferred = second as BroadcastReceiver.PendingResult
                val packageName = third as String
                try {
                    ClimateShortcuts.pruneUninstalled(context, PreferenceAction(context, packageName) as (String) -> Boolean)
                } finally {
                    // finish() sits in finally, so the broadcast's pending result is released even
                    // when pruning throws.
                    deferred.finish()
                }
            }
            3 -> {
                val holder = first as Ref.ObjectRef<*>
                val target = second as LockOverlayView
                val counter = third as Ref.IntRef
                // The flag is raised only if the holder still points at this same view instance
                // (by identity), the view is attached and the counter is still zero. Any
                // replacement, detach or increment before this runs turns it into a no-op.
                if (holder.element === target && target.isAttachedToWindow &&
                    counter.element == 0) GaugeAssistController.helperBusy = true
            }
            4 -> {
                val packageName = first as String
                val call = second as (String) -> Any?
                val controller = third as MediaController
                val cached = BydMediaControl.recentTarget
                // This acts only while the cached recent target is still the same package.
                if (cached?.packageName == packageName) {
                    // If reading the state throws or returns null, refreshed is null, which is not
                    // STATE_PLAYING, so the call fires.
                    val refreshed: Any? = runCatching { controller.playbackState?.state }.getOrNull()
                    if (refreshed != PlaybackState.STATE_PLAYING) call(packageName)
                }
            }
            5 -> {
                val context = first as Context
                val context2 = second as String
                val handler = third as Handler
                // This store keeps the time of the last launch handling under "son".
                val preferences = context.getSharedPreferences("acilis_ekrani", Context.MODE_PRIVATE)
                val now = System.currentTimeMillis()
                val preference = LaunchTracker.isNewHomeEnabled(context)
                val context1 = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
                    .getBoolean("acilistaGoster", true)
                val context3 = preferences.getLong("son", 0L)
                val drawOverlays = Settings.canDrawOverlays(context)
                val carStart = LaunchTracker.lastCarStartMillis
                // Nothing happens unless the new home or the acilistaGoster setting is on, the
                // source is a recognized launch source, and overlay drawing is allowed.
                val launchSource = (preference || context1) &&
                    context2 in LaunchTracker.launchSources && drawOverlays
                if (launchSource) {
                    val recent = preference && LaunchTracker.isRecentBootLaunch(now, carStart, context2)
                    if (!recent) {
                        // For debouncing, the window is 20000 ms with the new home and 180000 ms
                        // without it. For example, last 100000 and now 115000 give 15000, which
                        // lies in 0 until 20000, so it returns. A negative difference falls
                        // outside the range and does not block. A recent boot launch skips this
                        // check.
                        val window = if (preference) 20000L else 180000L
                        if (context3 > 0 && (now - context3) in 0 until window) return
                    }
                    // The timestamp is stored before any screen opens, so the next launch within
                    // the window is debounced even if opening fails.
                    preferences.edit().putLong("son", now).apply()
                    // This is re-evaluated with the current lastCarStartMillis, not with the value
                    // read earlier.
                    val bootSource = preference && LaunchTracker.isRecentBootLaunch(now, LaunchTracker.lastCarStartMillis, context2)
                    // This is true whenever the new home is off, so the role check only matters
                    // when the new home is on.
                    val preference2 = !preference || MainScreenRole.isRoleActive(context)
                    if (!bootSource) {
                        // The false case arises only with the new home on and no active role.
                        // Every other non-boot case opens the screen unconditionally.
                        when {
                            // Rol yokken yalnız acilistaGoster açıksa gösterilir.
                            !preference2 -> if (context.applicationContext
                                    .getSharedPreferences("torvetro", Context.MODE_PRIVATE)
                                    .getBoolean("acilistaGoster", true))
                                LaunchTracker.openHomeScreen(context, context2, null)
                            else -> LaunchTracker.openHomeScreen(context, context2, null)
                        }
                    } else if (preference2) {
                        // In the boot path nothing opens while the info strip runs. lastStatus
                        // counts only if the last reply is 0 to 2500 ms old, so a stale or
                        // future-dated reply yields null.
                        if (!InfoStrip.infoStripRunning) {
                            val visible = GaugeAssistController.lastStatus
                                ?.takeIf { SystemClock.elapsedRealtime() - GaugeAssistController.lastReplyMs in 0..2500L }
                            // Yalnız başlatıcı yakın zamanda ön plandaysa açılır.
                            if (!visible.isNullOrEmpty() && visible == "com.android.launcher3") {
                                LaunchTracker.openHomeScreen(context, context2, "gecBoot")
                            }
                        }
                    }
                    // Rol varken gecikmeli yeniden deneme turları planlanır.
                    if (preference && preference2) {
                        val bootSenaryo = !bootSource
                        val delays = LaunchTracker.launchDelays
                        val totalWait = delays[3] + 3000L
                        // The expiry becomes the fourth delay plus 3000 ms from now. For example,
                        // delays[3] = 8000 gives 11000 ms ahead. maxOf keeps any later deadline
                        // that is already set. At least four delays must exist.
                        GaugeAssistController.expiresMs = maxOf(
                            GaugeAssistController.expiresMs,
                            SystemClock.elapsedRealtime() + totalWait)
                        for (launchAttempt in 0 until 4) {
                            val delay = delays[launchAttempt]
                            // Each retry gets its delay both as a task argument and as the post
                            // delay, and bootSenaryo tells it whether the non-boot path ran.
                            handler.postDelayed(DelayedRetryTask(context, launchAttempt, bootSenaryo, context2, delay), delay)
                        }
                    }
                }
            }
            6 -> {
                val tracker = first as ProximityTracker
                val context = second as Context
                val context2 = third as String
                try {
                    tracker.attachListeners(context)
                    tracker.stateCode = "dinleniyor"
                    var onceki = Integer.MIN_VALUE
                    var sonAlert = -10000L
                    // The loop samples on this thread every 250 ms until context2 no longer names
                    // the current session.
                    while (tracker.isCurrentSession(context2)) {
                        val now = SystemClock.elapsedRealtime()
                        val distance = ProximityTracker.invokeInt(
                            tracker.getIntMethod, tracker.carService, 1001, tracker.distanceParam)
                        val doorLock: Int? = try {
                            ProximityTracker.invokeInt(
                                tracker.getIntMethod, tracker.carService, 1032, tracker.doorLockParam)
                        } catch (e: Exception) {
                            // A failed lock read becomes null, which never equals 2, so that
                            // sample goes to the query path.
                            null
                        }

                        if (distance != onceki) {
                            // A change after the first sample resets sonAlert to -10000, which
                            // makes the periodic refresh due at once.
                            if (onceki != Integer.MIN_VALUE) sonAlert = -10000L
                            onceki = distance
                        }
                        // Uzaklık sıfırken abonelik en fazla dakikada bir denenir.
                        if (distance != 0 || tracker.watching ||
                            now - tracker.resetTime < 60000L) {
                            // A nonzero distance drops an active subscription. A zero distance
                            // with no subscription and no attempt in the last 60000 ms falls
                            // through to try one.
                            if (distance != 0 && tracker.watching) tracker.unregister()
                        } else {
                            // resetTime is set before the call, so a failed attempt also waits the
                            // full minute before the next.
                            tracker.resetTime = now
                            val result = (tracker.setBufferMethod.invoke(
                                tracker.carService, 1048, -1442840544,
                                byteArrayOf(0, 0, 1, (-128).toByte(), 0, 0, 1, 1)
                            ) as Number).toInt()
                            if (result == 0) {
                                tracker.watching = true
                                // Abonelik başarılıysa önceki abonelik hatası temizlenir.
                                if (tracker.errorText.startsWith("abonelik")) tracker.errorText = ""
                            } else {
                                // A nonzero result is kept in errorText with its code.
                                tracker.errorText = "abonelik:$result"
                            }
                        }

                        // Any distance other than 0 or 2 clears a pending nearCrossing under the
                        // lock and restamps nearSince.
                        if (distance != 0 && distance != 2) {
                            synchronized(tracker) {
                                tracker.nearCrossing?.let {
                                    tracker.nearCrossing = null
                                    tracker.nearSince = SystemClock.elapsedRealtime()
                                }
                            }
                        }

                        // This is true only at distance 0, with an active subscription and no
                        // pending crossing.
                        tracker.closureAbsent = distance == 0 && tracker.watching &&
                            tracker.nearCrossing == null

                        val needsAlert = tracker.searchDistance > tracker.nearDistance
                        val nearRefresh = tracker.periodicRefresh && now - sonAlert >=
                            (if (distance == 2) 3000L else 10000L)

                        // A query starts only while available is false, and only if searchDistance
                        // has grown past nearDistance or the refresh interval has passed: 3000 ms
                        // at distance 2, 10000 ms otherwise.
                        if (!tracker.available && (needsAlert || nearRefresh)) {
                            tracker.nearDistance = tracker.searchDistance
                            // The token is taken under the lock, so concurrent increments never
                            // hand out the same value twice.
                            val sorguToken = synchronized(tracker) { ++tracker.sequence }
                            // Kapı kilitliyse sorgu yapılmadan sonuç hemen yazılır.
                            if (distance != 2 && doorLock == 2) {
                                synchronized(tracker) {
                                    // The result is written only if the session is still current,
                                    // and that check is made inside the same lock.
                                    if (tracker.isCurrentSession(context2)) {
                                        tracker.responseToken = sorguToken
                                        tracker.lockState = "kilitliKapali"
                                        tracker.proximity = 0
                                        tracker.resultTime = SystemClock.elapsedRealtime()
                                    }
                                }
                            } else {
                                // Setting this before submitting keeps the loop from starting
                                // another query while it stays true.
                                tracker.available = true
                                tracker.workerExecutor.submit(
                                    DeferredWriteTask(tracker, context, context2, sorguToken, 1))
                            }
                            sonAlert = now
                        }

                        tracker.lastProbeTime = SystemClock.elapsedRealtime()
                        Thread.sleep(250)
                    }
                    // This state is reached only when the loop ends because the session changed,
                    // not through an exception.
                    tracker.stateCode = "kiraBitti"
                } catch (e: Exception) {
                    // Any exception, including an interrupted sleep, ends the loop and leaves the
                    // exception's class name in stateCode.
                    tracker.stateCode = "kaynakHatasi:${e.javaClass.simpleName}"
                } finally {
                    tracker.lastProbeTime = -1L
                    tracker.closureAbsent = false
                    // The subscription is dropped only when no listeners remain in
                    // listenerExecutor.
                    if (tracker.watching && tracker.listenerExecutor.isEmpty()) tracker.unregister()
                    synchronized(tracker) {
                        // running is cleared under the lock so that other threads see the loop as
                        // finished.
                        tracker.running = false
                    }
                }
            }
            7 -> {
                val errorStream = first as Process
                val onLine = second as AtomicInteger
                val onStateChange = third as AtomicReference<*>
                try {
                    errorStream.inputStream.use { input ->
                        val consume = PortUpdateConsumer(onLine, onStateChange)
                        val line = StringBuilder(512)
                        var overflow = false
                        val scratch = ByteArray(512)
                        while (true) {
                            val readBytes = input.read(scratch)
                            // read returns -1 at end of stream, which ends the loop; 0 bytes just
                            // loops again.
                            if (readBytes < 0) break
                            for (b in 0 until readBytes) {
                                // Each byte is treated as one character, masked to 0..255 so that
                                // negative bytes do not pass the range check.
                                val code = scratch[b].toInt() and 0xFF
                                if (code == '\n'.code) {
                                    ProcessOutputParser.classifyOutput(line, overflow, consume)
                                    line.setLength(0)
                                    overflow = false
                                } else if (line.length >= 512 ||
                                    code < ' '.code || code > '~'.code) {
                                    // Control characters (including '\r'), bytes above 126, and
                                    // characters beyond 512 are not appended and only mark
                                    // overflow. For example, a 600-character line keeps its first
                                    // 512 characters with overflow set.
                                    overflow = true
                                } else {
                                    line.append(code.toChar())
                                }
                            }
                        }
                        // A final line without a trailing newline is still classified.
                        if (line.isNotEmpty()) ProcessOutputParser.classifyOutput(line, overflow, consume)
                    }
                } catch (e: IOException) {
                    // Okuma hatasında akış sessizce bırakılır.
                }
            }
            8 -> {
                val exchange = first as (ItemStore) -> Any?
                val stomp = second as ItemStore
                // A failure in the exchange is swallowed, and the file list is read afterwards
                // regardless.
                runCatching { exchange(stomp) }
                val setting = { runCatching { stomp.allFiles() } }()
                val wooden = third as MutableState<Any?>
                // If allFiles throws, the state keeps its previous value instead of being cleared.
                wooden.value = setting.getOrElse { wooden.value }
            }
            // Cases 10-12 are the renderers' own posted lambdas; their bodies are private in the webrtc jar.
            10 -> EglRenderer::class.java.getDeclaredMethod("lambda\$removeFrameListener\$2", CountDownLatch::class.java, EglRenderer.FrameListener::class.java)
                .apply { isAccessible = true }.invoke(first as EglRenderer, second as CountDownLatch, third as EglRenderer.FrameListener)
            // In this webrtc build the only renderer lambda over (latch, listener) is removeFrameListener's, as in case 10.
            11 -> EglRenderer::class.java.getDeclaredMethod("lambda\$removeFrameListener\$2", CountDownLatch::class.java, EglRenderer.FrameListener::class.java)
                .apply { isAccessible = true }.invoke(first as EglRenderer, second as CountDownLatch, third as EglRenderer.FrameListener)
            else -> VideoFileRenderer::class.java.getDeclaredMethod("lambda\$renderFrameOnRenderThread\$1", VideoFrame.I420Buffer::class.java, VideoFrame::class.java)
                .apply { isAccessible = true }.invoke(first as VideoFileRenderer, second as VideoFrame.I420Buffer, third as VideoFrame)
        }
    }
}
