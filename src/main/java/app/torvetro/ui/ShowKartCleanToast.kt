package app.torvetro.ui

import android.content.Context
import android.widget.Toast
import app.input.localize
import kotlinx.coroutines.CoroutineScope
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

/**
 * [showKartCleanToast] as the launched block the card-clean confirmation starts (CoroutineLauncher kind 0), in the
 * compiled form it builds: the context, then a null completion.
 */
class ShowKartCleanToast(private val context: Context, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showKartCleanToast(context)
}
