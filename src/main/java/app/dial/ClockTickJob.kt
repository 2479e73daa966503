/*
 * Publishes the current time in epoch milliseconds into the state scope each whole second, and
 * returns at once when ac is false.
 */
package app.dial

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

// Açıksa her saniyenin başında güncel zamanı yazar.
internal suspend fun saatNabzi(ac: Boolean, guncelle: ProduceStateScope<Long>) {
    if (ac) while (true) {
        val simdi = System.currentTimeMillis()
        guncelle.value = simdi
        // Sleeps to the next whole second rather than a flat second so the ticks do not drift; at
        // 12345 ms the remainder is 345, so it waits 655 ms.
        delay(1_000L - System.currentTimeMillis() % 1_000L)
    }
}
