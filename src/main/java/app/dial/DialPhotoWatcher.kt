package app.dial

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

// Kadran fotoğrafını izler: dosyanın son değiştirilme zamanı imza olarak tutulur,
// 3 sn'de bir kontrol edilir ve değişince foto yeniden yüklenir.
internal suspend fun kadranFotoIzle(via: Context, guncelle: ProduceStateScope<ImageBitmap?>) {
    // -1 never equals a timestamp or 0, so the first pass always publishes.
    var not = -1L
    while (true) {
        val dosya = File(File(via.filesDir, "kadran-foto"), "foto.jpg")
        // A missing file maps to 0, which publishes null once, not every poll.
        val su = if (dosya.isFile) dosya.lastModified() else 0L
        if (su != not) {
            not = su
            // Decoding runs on the IO dispatcher so the collector is not blocked.
            val b = if (su == 0L) null else withContext(Dispatchers.IO) { kadranFotoYukle(via) }
            guncelle.value = b
        }
        delay(3_000L)
    }
}
