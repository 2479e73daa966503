package app.torvetro.ui

import app.telemetry.RecognitionUploader
import android.content.Context
import androidx.compose.runtime.MutableIntState
import java.io.File

/** Fotoğrafı siler. Servis başlatmaz; dosyayı kaldırır, meta olay atar ve paneli yeniler. */
class PhotoDeleter(private val context: Context, private val panelYenileme: MutableIntState) {
    suspend fun sil() {
        val dosya = File(File(context.filesDir, "kadran-foto"), "foto.jpg")
        // The event is sent only when the file existed and was actually removed.
        if (dosya.delete()) RecognitionUploader.postEvent("kadran.topluluk", "uygulama", "bilgi", hash = "foto", zarfMesaj = "silindi")
        // Panelin foto yolunu yeniden okumasını zorla.
        panelYenileme.intValue = panelYenileme.intValue + 1
    }
}
