/*
 * Runs one remote command and always passes a result with ctx to
 * OwnerRegistry.sonucunuGonderGuvenli: a "reddedildi" result when phone control is off or the
 * license type is inactive, the CommandSender result otherwise, and a "basarisiz" result when
 * sending throws.
 */
package app.sync

import android.content.Context
import app.input.localize
import app.trip.AppPreferences
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.lisans.LisansYoneticisi
import java.util.concurrent.CancellationException
import org.json.JSONObject

internal class CommandExecutionJob(
    private val prefs: AppPreferences,
    private val context: Context,
    private val name: String,
    private val actionId: String,
    private val params: JSONObject,
    private val ctx: ResultContext
) {
    suspend operator fun invoke() {
        val sonuc = try {
            if (!prefs.isPhoneControlEnabled() ||
                !LisansYoneticisi.durum.value.type.isActive()
            ) {
                AracKomutlari.Sonuc(
                    "reddedildi",
                    localize("uk.sonuc.telefonKapali")
                )
            } else {
                CommandSender.sendCommand(context, name, actionId, params)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so a cancelled job sends no result at all.
            throw e
        } catch (_: Exception) {
            AracKomutlari.Sonuc("basarisiz", localize("ak.hata"))
        }
        OwnerRegistry.sonucunuGonderGuvenli(ctx, sonuc)
    }
}
