/*
 * Runs AracKomutlari.hazirla on Dispatchers.IO and suspends the caller until it returns.
 */
package app.commands

import android.content.Context
import app.torvetro.arac.byd.AracKomutlari
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Context'e bağlı hazırlığı IO dağıtıcısında çalıştırır. */
internal suspend fun StartupCoroutine(aktar: Context) {
    withContext(Dispatchers.IO) { AracKomutlari.hazirla(aktar) }
}
