/*
 * Runs one phone command while holding OwnerRegistry's scope lock. It rejects the command if a
 * newer request has superseded it or phone use is disabled, and otherwise delegates to
 * AcPrefs.runCommand. Failures other than cancellation become a "basarisiz" result. Every outcome
 * is recorded in the shared state and reported to the service.
 */
package app.sync

import android.content.Context
import app.input.localize
import app.support.DiagnosticLog
import app.trip.AppPreferences
import app.torvetro.arac.byd.AracKomutlari
import kotlinx.coroutines.CancellationException

suspend fun sendCommandCoroutine(
    service: ResultContext,
    deadlineMs: Long,
    vehicleLink: AppPreferences,
    context: Context,
    requestValue: Int?
) {
    val sonuc: AracKomutlari.Sonuc = try {
        OwnerRegistry.scope.lock(null)
        try {
            // A newer request has replaced this one while it waited for the lock.
            if (deadlineMs != OwnerRegistry.zeroBuffer.requestCounter.get()) {
                AracKomutlari.Sonuc("reddedildi", localize("cy.yeniIstek"))
            } else if (!vehicleLink.isPhoneEnabled()) {
                AracKomutlari.Sonuc("reddedildi", localize("uk.sonuc.telefonKapali"))
            } else {
                AcPrefs.runCommand(context, requestValue)
            }
        } finally {
            // Unlocking in finally releases the lock even when runCommand throws.
            OwnerRegistry.scope.unlock(null)
        }
    } catch (e: CancellationException) {
        // Cancellation propagates unchanged; other exceptions are logged under "komut".
        throw e
    } catch (e: Exception) {
        DiagnosticLog.hataKaydet("komut", e)
        // An ApiException message goes through W3.k_2.w1 with 200; any other error uses the
        // localized generic text.
        val message = (e as? ApiException)?.message?.let { W3.k_2.w1(200, it) } ?: localize("ak.hata")
        AracKomutlari.Sonuc("basarisiz", message)
    }
    val state = OwnerRegistry.state
    // Rejections and failures also update the timestamp and last message.
    state.value = state.value.copy(lastCommandMs = System.currentTimeMillis(), lastMessage = sonuc.mesaj)
    OwnerRegistry.sonucunuGonderGuvenli(service, sonuc)
}
