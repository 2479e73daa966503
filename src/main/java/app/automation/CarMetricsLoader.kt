/*
 * Reads the requested vehicle metrics through a reader shared via AppRepository and returns the
 * results keyed by name, or an empty map if the reader can't be created.
 */
package app.automation

import android.content.Context
import android.os.SystemClock
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumSonucu
import kotlinx.coroutines.CoroutineScope

class CarMetricsLoader(
    private val metricNames: Set<String>,
    private val context: Context
) {
    suspend fun load(scope: CoroutineScope): Map<String, OlcumSonucu> {
        val start = SystemClock.elapsedRealtime()
        val reader = try {
            // The lock ensures concurrent loads create and store at most one reader; later calls
            // reuse it.
            synchronized(AppRepository.lock) {
                AppRepository.reader ?: AracOkuyucu(context.applicationContext).also {
                    AppRepository.reader = it
                }
            }
        } catch (e: Throwable) {
            return emptyMap()
        }

        // Unknown names and reads that throw are dropped individually, so one failure doesn't
        // empty the result.
        val metrics = metricNames.mapNotNull { name ->
            val metric = Metrikler.bul(name) ?: return@mapNotNull null
            runCatching { name to reader.oku(metric) }.getOrNull()
        }.toMap()
        val elapsed = SystemClock.elapsedRealtime() - start
        // Results are discarded when reading took longer than two seconds
        return if (elapsed in 0..2000) metrics else emptyMap()
    }

}
