/*
 * Wraps a target object and a numeric kind in a no-argument function, so one class can serve as
 * many small callbacks. invoke casts the target to the type that kind expects and runs that
 * branch, so a target of any other type throws ClassCastException. Side-effect branches return
 * Unit, and the others return what they compute, such as a Messenger, a Boolean, a stream or a
 * JSONObject. Any kind outside 0 to 28 falls through to the last branch, which expects a list of
 * ClipChannel.
 */
package app.transfer

import android.os.Handler
import android.os.Messenger
import app.climate.theme.ScreenState
import app.clips.ClipChannel
import app.dashboard.CameraStateTracker
import app.dashboard.DashboardMath
import app.dashboard.KadranMessageHandler
import app.dial.DashValueFormatter
import app.power.BatteryHandler
import app.recording.CameraSource
import app.recording.DeviceState
import app.recording.RecordingSession
import app.recording.RecordingStore
import app.recording.StoreSelector
import app.recording.channelLabel
import app.recording.clampDouble
import app.recording.clampFloat
import app.telemetry.Analytics
import app.telemetry.CodeInfo
import app.telemetry.DiagnosticsReporter
import app.telemetry.RateLimiter
import app.telemetry.TelemetryTime
import app.work.BackgroundTask
import app.torvetro.arac.kadran.KadranKopruServisi
import app.torvetro.arac.ui.EvcilActivity
import app.torvetro.arac.ui.MesajActivity
import app.torvetro.arac.ui.TemizlikActivity
import app.torvetro.ui.ToggleItem
import app.torvetro.ui.VehicleRecord
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.PeerConnectionFactory
import livekit.org.webrtc.VideoSource
import livekit.org.webrtc.VideoTrack
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs one of several small actions on [target], chosen by [kind].
 */
class AnimationFrameJob(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val h = target
        return when (kind) {
            0 -> {
                // Starts a new thread that runs a BackgroundTask built from this target with kind
                // 2, and returns at once without waiting for it.
                Thread(BackgroundTask(h as AnimationFrameJob, 2)).start()
                Unit
            }
            1 -> {
                val job = h as ClipJob
                // A null clipId2 is set to "kamera" before future2 is touched, and an existing
                // value is kept.
                job.clipId2 = job.clipId2 ?: "kamera"
                job.future2?.b(null)
                Unit
            }
            2 -> {
                (h as SourceHandle).setFlag("aracEkrani", true)
                Unit
            }
            3 -> {
                (h as Ref.LongRef).element = 0L
                Unit
            }
            4 -> (h as kotlin.jvm.internal.u_2).g
            5 -> {
                (h as a4.j_2).u(Unit)
                Unit
            }
            6 -> {
                (h as ScreenState).invoke()
                Unit
            }
            7 -> {
                val service = h as KadranKopruServisi
                // The Handler runs on the looper of service.handlerThread, so messages sent
                // through the returned Messenger reach KadranMessageHandler on that thread, not on
                // the caller's thread.
                Messenger(Handler(service.handlerThread.value.looper, KadranMessageHandler(service)))
            }
            8 -> {
                val tracker = h as CameraStateTracker?
                if (tracker != null) {
                    val reading = tracker.source.read()
                    // The reading is clamped to plus or minus 0.0025 before transform: a reading
                    // of 0.01 becomes 0.0025, while -0.001 passes unchanged. A null tracker yields
                    // 0.0f.
                    DashboardMath.transform(clampFloat(reading * 1.0f, -0.0025f, 0.0025f))
                } else {
                    0.0f
                }
            }
            9 -> Calendar.getInstance().apply { timeInMillis = (h as DashValueFormatter).timeMillis }
            10 -> {
                val selector = h as StoreSelector
                val online = DeviceState.isOnline()
                // A fixed selector only reports isReady. Otherwise the result is true when the
                // selector is active and pick returns the very same current instance, or when it
                // is inactive, allowSwitch is set and pick returns a different instance. An
                // inactive selector with allowSwitch false always gives false.
                if (selector.fixed) {
                    selector.isReady()
                } else {
                    val picked = selector.pick(online)
                    (selector.isActive() && picked === selector.current) ||
                        (!selector.isActive() && selector.allowSwitch && picked !== selector.current)
                }
            }
            // Reading inputStream sends the request if the connection is not yet connected, and it
            // throws on I/O failure.
            11 -> (h as HttpsURLConnection).inputStream
            12 -> h as RecordingStore
            13 -> {
                (h as RecordingSession).close()
                Unit
            }
            14 -> {
                (h as PeerConnectionFactory).dispose()
                Unit
            }
            15 -> {
                (h as VideoSource).dispose()
                Unit
            }
            16 -> {
                (h as VideoTrack).dispose()
                Unit
            }
            17 -> {
                val connection = h as PeerConnection
                connection.close()
                connection.dispose()
                Unit
            }
            18 -> {
                val source = h as CameraSource
                // The timestamp is taken before the lock is acquired, so time spent waiting for
                // source.lock is not included in it.
                val t = System.nanoTime()
                synchronized(source.lock) { source.frameClock.mark(t) }
                Unit
            }
            19 -> BatteryHandler.callMethod(h, "wakeUpMcu")
            20 -> {
                val reporter = h as DiagnosticsReporter
                // Any exception while updating the store or reading lastSample becomes null, and
                // the limiter is then left unchanged.
                val sample = runCatching {
                    val store = reporter.store
                    synchronized(store) {
                        store.update()
                        store.lastSample
                    }
                }.getOrNull() as Pair<*, *>?
                if (sample != null) {
                    val limiter = reporter.limiter
                    val now = (TelemetryTime.clock.invoke() as Number).toLong()
                    synchronized(limiter) {
                        // Both limiters are refilled to the same now: the stored sample, clamped
                        // to 0..capacity tokens and replayed from its own lastRefill, is compared
                        // with the live limiter, and the live limiter keeps the smaller count. If
                        // the sample reaches 4 tokens while the limiter holds 9, the limiter drops
                        // to 4. It never gains tokens here.
                        limiter.refill(now)
                        val probe = RateLimiter(limiter.capacity, limiter.rate)
                        probe.tokens = clampDouble((sample.first as Number).toDouble(), 0.0, limiter.capacity)
                        probe.lastRefill = (sample.second as Number).toLong()
                        probe.refill(now)
                        limiter.tokens = Math.min(limiter.tokens, probe.tokens)
                    }
                }
                Unit
            }
            21 -> {
                val info = h as CodeInfo
                JSONObject().put("kod", info.code).put("parca", info.part).put("toplam", info.total)
                    .put("veri", info.data).put("satir", info.line)
            }
            22 -> JSONObject().put("tani", 2).put("surum", "0.15.33").put("olaylar", h as JSONArray)
            23 -> {
                (h as Analytics).increment(1L, "tani.kutuDusen")
                Unit
            }
            24 -> (h as EvcilActivity).finish()
            25 -> (h as AtomicBoolean).get()
            26 -> (h as MesajActivity).finish()
            27 -> (h as TemizlikActivity).finish()
            28 -> {
                val item = h as ToggleItem
                // isOn must return a Boolean, and onChange receives its negation, so an item that
                // is on is switched off.
                item.onChange.invoke(!(item.isOn.invoke() as Boolean))
                Unit
            }
            else -> (h as List<ClipChannel>).map { VehicleRecord(it.name, channelLabel(it), color = it.color) }
        }
    }
}
