/*
 * Turns a horizontal drag into a seek on the active media controller. During the gesture, the
 * fraction from ProgressCollector.progressFraction is written to volumeState.speedOverride as a
 * live preview. When the drag ends, that value is read, cleared and converted to milliseconds
 * against targetMs. The seek is sent only if a controller is active and its reported state matches
 * it, and a successful send replaces the shared sync-check job and updates volumeState.
 */
package app.torvetro.ui

import android.os.SystemClock
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import app.enginesound.BydMediaControl
import app.enginesound.MediaHelper
import app.enginesound.playbackSyncCheck
import app.recording.MathUtils
import kotlinx.coroutines.launch

/**
 * Yatay sürükleme ile oynatma konumu seçimi: sürükleme boyunca kesir duruma yazılır, parmak
 * kalkınca kesir süreye çevrilir ve oturum uygunsa seekTo gönderilir.
 */
class PlaybackSeeker(
    private val volumeState: DataSource2,
    private val targetMs: Long,
    private val source: PointerInputScope,
    private val forward: Boolean,
) {
    suspend fun AwaitPointerEventScope.run() {
        val hedef = awaitFirstDown(requireUnconsumed = false)
        hedef.consume()
        // sonFraction holds a raw x position, updated by each move before touch slop, so the first
        // preview uses the latest one.
        var sonFraction = hedef.position.x
        val kayma = awaitHorizontalTouchSlopOrCancellation(hedef.id) { change, _ ->
            change.consume()
            sonFraction = change.position.x
        } ?: return
        volumeState.speedOverride.value = ProgressCollector.progressFraction(source, forward, sonFraction)
        val uygulandi = horizontalDrag(kayma.id) { change ->
            change.consume()
            volumeState.speedOverride.value = ProgressCollector.progressFraction(source, forward, change.position.x)
        }
        val fraction = volumeState.speedOverride.value
        // Clearing before the checks ends the preview even when no seek is sent.
        volumeState.speedOverride.value = null
        // horizontalDrag returns false on cancellation, so only a drag that ends with the pointer
        // lifted can seek.
        if (uygulandi && fraction != null) {
            val seekedMs = MediaHelper.fractionToMs(fraction, targetMs)
            // Seek yalnızca oturum hazır, paket aynı ve oturum bilgisi güvenilirse gönderilir
            val controller = BydMediaControl.activeController
            if (controller != null) {
                val durumnow = BydMediaControl.stateFlow.value
                if (durumnow.code == "hazir" && durumnow.packageName == controller.packageName &&
                    MediaHelper.hasSessionFlag(durumnow.source, durumnow.actions, durumnow.durationMs, durumnow.positionMs, durumnow.updatedMs, durumnow.playing)
                ) {
                    val onceki = MediaHelper.estimatePosition(durumnow.positionMs, durumnow.updatedMs, System.currentTimeMillis(), durumnow.speed, durumnow.playing, durumnow.durationMs)
                    // The target is clamped to the reported duration: 250000 ms against a 200000
                    // ms duration becomes 200000.
                    val seekTarget = MathUtils.clamp(seekedMs, 0L, durumnow.durationMs)
                    val nowElapsed = SystemClock.elapsedRealtime()
                    val seekResult = runCatching { controller.transportControls.seekTo(seekTarget) }
                    // A throwing seekTo is logged with its exception class name cut to 24
                    // characters. When seekTo returns normally, the run block cancels any earlier
                    // sync check so only the newest one runs.
                    seekResult.exceptionOrNull()?.let { t ->
                        val pkg = controller.packageName
                        BydMediaControl.logSession(onceki, seekTarget, null, "gonderilemedi", pkg, t.javaClass.simpleName.take(24))
                    } ?: BydMediaControl.run {
                        coroutineScope?.cancel(null)
                        coroutineScope = mediaScope.launch { playbackSyncCheck(onceki, seekTarget, nowElapsed, durumnow, controller) }
                        commandChannel.trySend(Unit)
                        volumeState.lastUpdate = System.currentTimeMillis()
                        volumeState.durationState.value = seekTarget
                    }
                }
            }
        }
    }
}
