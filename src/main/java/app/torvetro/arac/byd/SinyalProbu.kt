package app.torvetro.arac.byd

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sinyal probu; bu sürümde yalnız bilgi metni döner.
 */
object SinyalProbu {
    const val ETIKET = "TorvetroSinyal"
    suspend fun calistir(context: Context): String {
        // The work runs on the IO dispatcher, though it only returns fixed text.
        return withContext(Dispatchers.IO) {
            "yalnız geliştirme sürümü"
        }
    }
}
