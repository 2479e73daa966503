/*
 * Steps the regen level once. It reads the drive-setting status on the IO dispatcher, publishes it
 * to durumState, asks SurusAyariKurali for the next level, applies it, then rereads and
 * republishes the status. Each outcome reaches the screen as text, and calisiyor is cleared on
 * every exit.
 */
package app.commands

import android.content.Context
import androidx.compose.runtime.MutableState
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.SurusAyariKurali
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Rejen seviyesini bir sonraki seviyeye geçirir, sürüş ayarı durumunu yeniler ve sonucu ekrana yazar. */
internal suspend fun ControlDispatcher(
    packageName: ScreenState,
    aktar: Context,
    durumState: MutableState<Pair<Boolean, Int?>>,
    kotlinAdları: String,
    calisiyor: MutableState<Boolean>,
) {
    val ad = kotlinAdları
    try {
        val durum = withContext(Dispatchers.IO) { AracKomutlari.surusAyariDurumu(aktar) }
        durumState.value = durum
        val sonraki: Int? = SurusAyariKurali.sonrakiRejenSeviyesi(durum.second)
        // An unreadable status or no next level sends no command; only a message is shown.
        if (!durum.first || sonraki == null) {
            packageName.sendText(localize("surusAyar.rejenOkumaYok"))
        } else {
            packageName.sendText(localize("yko.gonderiliyor"))
            val sonuc = AracKomutlari.uygula(aktar, "rejenSeviye", sonraki, "arac")
            // The status is read again so durumState shows the level after the command.
            val yeniDurum = withContext(Dispatchers.IO) { AracKomutlari.surusAyariDurumu(aktar) }
            durumState.value = yeniDurum
            val mesaj = sonuc.mesaj
            packageName.sendText(
                if (mesaj.isBlank()) {
                    // A blank reply falls back to a localized line naming the level, e.g. level 2
                    // looks up cb.rejenSeviye2.
                    localize("surusAyar.sonIstek", "ad" to (ad + " \u00b7 " + localize("cb.rejenSeviye" + sonraki)))
                } else {
                    mesaj
                }
            )
        }
    } catch (err: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; other exceptions become a generic
        // error message.
        throw err
    } catch (err2: Exception) {
        packageName.sendText(localize("yko.komutHatasi"))
    } finally {
        calisiyor.value = false
    }
}
