/*
 * Builds a MediaPlayer synchronously from a file path, or from a raw resource when no file is
 * given, and returns it prepared. The caller then owns the player and must release it.
 */
package app.automation

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import java.io.File

/**
 * Sesi verilen dosyadan ya da dosya yoksa ham kaynaktan yükleyip hazırlanmış bir [MediaPlayer] döndürür.
 */
internal class MedyaOynatici(
    private val nitelik: AudioAttributes,
    private val dosya: File?,
    private val baglam: Context,
    private val kaynakId: Int?,
) {
    fun hazirla(): MediaPlayer {
        val mp = MediaPlayer()
        try {
            mp.setAudioAttributes(nitelik)
            if (dosya != null) {
                mp.setDataSource(dosya.path)
            } else {
                // With no file, kaynakId must be non-null or !! throws. The descriptor is closed
                // once setDataSource has run.
                baglam.resources.openRawResourceFd(kaynakId!!).use { f ->
                    mp.setDataSource(f.fileDescriptor, f.startOffset, f.length)
                }
            }
            mp.prepare()
        } catch (e: Throwable) {
            // On any failure the player is released before the error is rethrown.
            mp.release()
            throw e
        }
        return mp
    }

}
