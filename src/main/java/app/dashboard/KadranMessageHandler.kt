/*
 * Decodes messages from the dial process by their what code. The codes cover registering a reply
 * messenger, handing a surface to the render thread, frame-timing reports, dial events, route
 * start and loss, and display size. Most codes read an optional JSON payload from the bundle key
 * "j", and those branches do nothing when it is absent or unparsable. Frame statistics build up in
 * KadranFrameStats under its lock and are summarised every ten minutes. Route state in
 * SessionTracker is read and written under that object's lock.
 */
package app.dashboard

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.view.Surface
import app.kayit.SwitchRunnable
import app.support.FreezeMonitor
import app.telemetry.RecognitionUploader
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.kadran.KadranKopruServisi
import org.json.JSONObject
import java.util.Locale
import kotlin.math.max

/** Handles the messages that the dial process sends to [KadranKopruServisi]. */
class KadranMessageHandler(val service: KadranKopruServisi) : Handler.Callback {

    override fun handleMessage(m: Message): Boolean {
        // runCatching turns a malformed payload into null instead of an exception escaping the
        // callback.
        val json = m.data?.getString("j")?.let { runCatching { JSONObject(it) }.getOrNull() }
        when (m.what) {
            1 -> {
                val replyTo = m.replyTo
                // A registration without replyTo cannot be answered, so it is ignored.
                if (replyTo != null) {
                    service.registerClient(replyTo)
                    service.sendState(replyTo)
                }
            }
            6 -> {
                // The class loader must be set before the bundle is read so that the Surface can
                // be unparcelled. If the read fails, a null surface is posted.
                m.data?.classLoader = Surface::class.java.classLoader
                val surface = runCatching { m.data?.getParcelable<Surface>("s") }.getOrNull()
                service.renderHandler.post(SwitchRunnable(m.arg1, surface, 1))
            }
            3 -> if (json != null) {
                val stats = KadranFrameStats
                val now = System.currentTimeMillis()
                synchronized(stats) {
                    // -1 marks an absent field. Any non-negative value means a first frame was
                    // seen in this session.
                    val firstFrameMs = json.optLong("ilkKareMs", -1L)
                    if (firstFrameMs >= 0L) {
                        synchronized(SessionTracker) {
                            SessionTracker.firstFrameSeen = true
                        }
                    }
                    // Comparing with the last reported value posts each distinct first-frame time
                    // once. Values above 3000 ms go out at level uyari.
                    if (firstFrameMs >= 0L && firstFrameMs != stats.lastFirstFrameMs) {
                        stats.lastFirstFrameMs = firstFrameMs
                        RecognitionUploader.postEvent("kadran.ilkKare", "uygulama", if (firstFrameMs > 3000L) "uyari" else "bilgi", zarfMesaj = "ms=$firstFrameMs")
                    }
                    val firstDrawMs = json.optLong("ilkCizimMs", -1L)
                    // The same once-per-value rule applies here, with a 6000 ms warning threshold.
                    // The message also carries the first-frame value and the other timing fields.
                    if (firstDrawMs >= 0L && firstDrawMs != stats.lastFirstDrawMs) {
                        stats.lastFirstDrawMs = firstDrawMs
                        RecognitionUploader.postEvent("kadran.ilkCizim", "uygulama", if (firstDrawMs > 6000L) "uyari" else "bilgi", zarfMesaj = "ms=" + firstDrawMs + " ilkKare=" + firstFrameMs + " paket=" +
                                json.optLong("paketMs", -1L) + " istek=" + json.optLong("istekMs", -1L) +
                                " onbellek=" + (if (json.optBoolean("onbellek")) 1 else 0) + " yol=" +
                                json.optString("yol", "-"))
                    }
                    val frames = json.optInt("kare")
                    // A report with zero frames updates only the first-frame bookkeeping above.
                    if (frames > 0) {
                        // The ten-minute window starts at the first report that carries frames.
                        if (stats.windowStartMs == 0L) {
                            stats.windowStartMs = now
                        }
                        val stages = json.optJSONArray("asama")
                        if (stages != null) {
                            // Each of the first six stage values is multiplied by the frame count
                            // and added to its running total. Missing or non-finite entries leave
                            // that total unchanged.
                            for (i in 0 until 6) {
                                stages.optDouble(i, 0.0).takeIf { it.isFinite() }?.let {
                                    stats.stageTotals[i] = it * frames + stats.stageTotals[i]
                                }
                            }
                        }
                        stats.frameCount += frames
                        // Average times frame count gives the summed duration. For example, 30
                        // frames at 16.5 ms adds 495 ms.
                        stats.totalFrameMs = json.optDouble("ortMs", 0.0) * frames + stats.totalFrameMs
                        stats.lateFrames += json.optInt("geciken")
                        val late = json.optInt("geciken")
                        val slow = json.optInt("yavas")
                        // Stamps the time of this report and adds its counts to the FreezeMonitor
                        // counters.
                        FreezeMonitor.lastDialTouchAt = SystemClock.elapsedRealtime()
                        FreezeMonitor.dialSquare.addAndGet(frames.toLong())
                        FreezeMonitor.dialLate.addAndGet(late.toLong())
                        FreezeMonitor.dialSlow.addAndGet(slow.toLong())
                        stats.worstFrameMs = max(stats.worstFrameMs, json.optDouble("enKotuMs"))
                        // Report the aggregated frame timings every ten minutes.
                        if (now - stats.windowStartMs >= 600000L) {
                            // frameCount is positive here because frames > 0 was just added. For
                            // example, 45 late frames out of 900 is 5.0 %, which gives level
                            // bilgi; anything above 10 % gives uyari.
                            val latePercent = stats.lateFrames * 100.0 / stats.frameCount
                            val level = if (latePercent > 10.0) "uyari" else "bilgi"
                            val averageText = String.format(Locale.ROOT, "%.1f", stats.totalFrameMs / stats.frameCount)
                            val worstText = String.format(Locale.ROOT, "%.0f", stats.worstFrameMs)
                            val lateText = String.format(Locale.ROOT, "%.1f", latePercent)
                            val stageText = stats.stageTotals.joinToString { String.format(Locale.ROOT, "%.1f", it) }
                            // The theme tag is topluluk when a community theme is set, and the
                            // dial style key otherwise.
                            val theme = DialThemeStore.holder.state.value
                            RecognitionUploader.postEvent("kadran.kare", "uygulama", level, zarfMesaj = "kare=" + stats.frameCount + " ortMs=" + averageText + " enKotuMs=" +
                                    worstText + " geciken=%" + lateText + " a=" + stageText + " t=" +
                                    (if (theme.communityTheme != null) "topluluk" else theme.dialStyle.key))
                            // Resetting every accumulator starts a fresh window at now.
                            stats.windowStartMs = now
                            stats.frameCount = 0L
                            stats.totalFrameMs = 0.0
                            stats.worstFrameMs = 0.0
                            stats.lateFrames = 0L
                            stats.stageTotals.fill(0.0, 0, 6)
                        }
                    }
                }
            }
            4 -> if (json != null) {
                // The event code is capped at 40 characters and the detail at 118. An empty reason
                // or detail is passed on as null.
                val code = json.optString("kod").take(40)
                val result = json.optString("sonuc", "bilgi")
                val reason = json.optString("neden").ifEmpty { null }
                val detail = json.optString("ayrinti").ifEmpty { null }
                RecognitionUploader.postEvent(code, "kadran", result, hash = reason, zarfMesaj = detail?.take(118), pin = 5000L)
            }
            8 -> if (json != null) {
                val route = json.optString("yol")
                synchronized(SessionTracker) {
                    // Only the routes sunum and gorev are stored and marked active, but any route
                    // message still wakes the assist controller.
                    if (route == "sunum" || route == "gorev") {
                        SessionTracker.route = route
                        SessionTracker.routeActive = true
                    }
                }
                GaugeAssistController.wake()
            }
            9 -> if (json != null) {
                val reason = json.optString("neden")
                var lost = false
                synchronized(SessionTracker) {
                    val known = SessionTracker.lossReasons.contains(reason)
                    // A loss is handled only while a route is active, or for reason ortaEkran. It
                    // clears both the route flag and the first-frame flag.
                    if (SessionTracker.routeActive || reason == "ortaEkran") {
                        SessionTracker.routeActive = false
                        SessionTracker.firstFrameSeen = false
                        // Only reasons listed in lossReasons are counted. lastLossAt is floored at
                        // 1 so the stamp is never 0.
                        if (known) {
                            val elapsed = SystemClock.elapsedRealtime()
                            SessionTracker.lossCount++
                            SessionTracker.lastLossAt = elapsed.coerceAtLeast(1L)
                        }
                        lost = known
                    }
                }
                // The event and the wake happen after the lock has been released.
                if (lost) {
                    RecognitionUploader.postEvent("kadran.kayip", "uygulama", "uyari", hash = reason, zarfMesaj = "yol=" + SessionTracker.route + " n=" + SessionTracker.lossCount, pin = 5000L)
                    GaugeAssistController.wake()
                }
            }
            10 -> if (json != null) {
                val width = json.optInt("w")
                val height = json.optInt("h")
                val label = json.optString("y")
                // Width and height become 0 when missing, and the label is cut to 12 characters.
                KadranDisplayInfo.width = width
                KadranDisplayInfo.height = height
                KadranDisplayInfo.label = label.take(12)
            }
            else -> {}
        }
        // Returning true marks every message as handled, including unknown codes.
        return true
    }
}
