package app.transfer

import android.content.Context
import app.support.DiagnosticLog
import app.sync.CloudSync
import app.torvetro.arac.lisans.LisansYoneticisi
import app.trip.AppPreferences
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.json.JSONObject

/**
 * The phone's transfer sessions: while phone control is on, the car is signed in to the cloud and the licence is
 * valid (the clip transfer's own condition, KlipTransferJob), the signal is asked every 10 s whether a session waits
 * for the car (its call without a session); a session it names ("model.oturum") is answered through a
 * [ConnectionManager] ([ConnectionManager.negotiate]) before the next is asked for.
 */
object TransferSignals {
    suspend fun watch(context: Context) {
        val app = context.applicationContext
        val prefs = AppPreferences(app)
        while (currentCoroutineContext().isActive) {
            val keys = CloudSync.getKeyPair()
            if (keys != null && prefs.isClipTransferEnabled() && CloudSync.isActive() && LisansYoneticisi.durum.value.type.isValid()) {
                val manager = ConnectionManager().apply { signaling = SignalingClient(keys.first) }
                try {
                    val code = (manager.retry { manager.signaling.sendSignal(null, false, null, null) } as? JSONObject)
                        ?.optJSONObject("model")?.optString("oturum").orEmpty()
                    if (code.isNotEmpty()) {
                        manager.sessionCode = code
                        manager.rtc = WebRtcSession(app)
                        manager.negotiate()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    DiagnosticLog.hataKaydet("aktarimOturumu", e)
                    manager.rtc?.reset()
                }
            }
            delay(10_000L)
        }
    }
}
