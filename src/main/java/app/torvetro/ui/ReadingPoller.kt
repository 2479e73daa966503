/*
 * Repeatedly runs Pm25Komutlari.oku on the IO dispatcher and stores each result in outputState. A
 * null result is stored too, replacing the previous reading. Reads are sequential, with 2000 ms
 * between the end of one read and the start of the next.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.arac.byd.Pm25Komutlari
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ReadingPoller(
    val context: Context,
    val outputState: MutableState<Pm25Komutlari.Okuma?>
) {

    // Reads the PM2.5 value every two seconds until the coroutine is cancelled.
    suspend fun run() {
        while (true) {
            val ctx = this.context
            val s = withContext(Dispatchers.IO) {
                Pm25Komutlari.oku(ctx)
            }
            // The assignment happens after withContext returns, so the state is written on the
            // calling dispatcher, not on IO.
            this.outputState.value = s
            delay(2_000L)
        }
    }
}
