package app.torvetro.ui

import android.content.Context
import android.widget.Toast
import app.input.localize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Kart temizligini IO'da calistirir ve sonucu kullaniciya Toast ile bildirir. */
suspend fun showKartCleanToast(context: Context) {
    val sonuc = withContext(Dispatchers.IO) {
        KartTemizleyici.cleanupYoldaKart(context)
    }
    // A null result and a count of zero both fall back to the "nothing cleaned" message.
    val mesaj = sonuc?.first?.takeIf { it != 0 }
        ?.let { localize("kk.kartTemizlendi", "n" to it.toString()) }
        ?: localize("kk.kartTemizleYok")
    Toast.makeText(context, mesaj, Toast.LENGTH_LONG).show()
}
