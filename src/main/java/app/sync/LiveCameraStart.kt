package app.sync

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import app.displaymode.Detector
import app.displaymode.ParkState
import app.input.localize
import app.recording.CameraBusyException
import app.recording.CameraManager2
import app.recording.VideoFeed
import app.support.DiagnosticLog
import app.torvetro.arac.byd.AracKomutlari
import app.trip.ReadingCache
import app.ui2.OverlayManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The phone's live camera view ("cy") on the car side: the feed it holds on the shared camera session
 * (CameraManager2, owner "yayin") while it is on air. The phone's WebRTC call (RtcCall over this feed) sends
 * its frames; [CloudReporter.job] runs the session until the view stops.
 */
object LiveCamera {
    /** The camera source the view opens: a 360 channel "avm:1".."avm:5", or the SL7 mosaic when none is named. */
    fun sourceFor(kanal: Int?): String = if (kanal == null) "sl7:mozaik" else "avm:$kanal"

    /** The feed held while the view is on air; null when it is off. */
    @Volatile
    @JvmField
    var feed: VideoFeed? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Runs the session: it waits until the view is stopped (the car screen's stop, the connection's or the
     * overlay's, which cancels this job), then releases the feed and the notice and records the end.
     */
    internal fun runSession(context: Context, held: VideoFeed) = scope.launch {
        try {
            LiveStreamManager.events.first { !it.active }
        } finally {
            withContext(NonCancellable) {
                if (feed === held) feed = null
                runCatching { held.runLoop() }
                withContext(Dispatchers.Main) { runCatching { LiveStreamManager.hideOverlay(context) } }
                LiveStreamManager.recordEvent(context, 0)
                if (LiveStreamManager.isActive) LiveStreamManager.stopStream("bitti", false)
                LiveStreamManager.cameraBusy = false
            }
        }
    }
}

/**
 * Starts the live camera view the phone asked for ([kanal]: the 360 channel, null for the mosaic):
 * only in P with the car stopped, with the camera permission and the car-screen notice allowed, on a camera
 * the car has and nothing else holds. The answer texts are the "cy" keys.
 */
suspend fun LiveStreamManager.runCommand(context: Context, kanal: Int?): AracKomutlari.Sonuc {
    if (isActive || LiveCamera.feed != null) {
        return AracKomutlari.Sonuc("basarili", localize("cy.zatenYayinda"))
    }
    if (Detector.classify(ReadingCache.snapshotView.value, System.currentTimeMillis()) != ParkState.PARK) {
        return AracKomutlari.Sonuc("reddedildi", localize("cy.neden.yalnizP"))
    }
    if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        return AracKomutlari.Sonuc("reddedildi", localize("cy.neden.kameraIzni"))
    }
    if (kanal != null && (kanal !in 1..5 || !CameraManager2.supports360Camera())) {
        return AracKomutlari.Sonuc("reddedildi", localize("cy.neden.kaynakYok"))
    }
    // The notice on the car screen is required: without it nobody in the car would know the cameras are watched.
    if (!Settings.canDrawOverlays(context)) {
        return AracKomutlari.Sonuc("reddedildi", localize("cy.neden.isaretIzni"))
    }
    val feed = try {
        CameraManager2.openFeed(context, LiveCamera.sourceFor(kanal), "yayin")
    } catch (e: CameraBusyException) {
        return AracKomutlari.Sonuc("reddedildi", localize("cy.neden.kameraMesgul"))
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        DiagnosticLog.hataKaydet("canliKamera", e)
        return AracKomutlari.Sonuc("basarisiz", localize("cy.neden.kameraHatasi"))
    }
    LiveCamera.feed = feed
    cameraBusy = true
    markStarted()
    recordEvent(context, 1)
    CloudReporter.job = LiveCamera.runSession(context.applicationContext ?: context, feed)
    val shown = withContext(Dispatchers.Main) {
        OverlayManager.showOverlay(context, localize("cy.isaret")) { stopStream("aracEkrani", false) }
    }
    return AracKomutlari.Sonuc("basarili", localize(if (shown) "cy.basladiIsaret" else "cy.basladi"))
}
