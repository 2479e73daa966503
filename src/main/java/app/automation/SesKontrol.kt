/*
 * Maps one step value to a media key press or to a change of the music stream volume, and reports
 * whether it took effect.
 */
package app.automation

import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent

/**
 * Medya tuşu ve ses düzeyi eylemlerini uygular; eylem yapıldıysa true döner.
 */
internal class SesKontrol(
    private val baglam: Context,
    private val eylem: Step,
) {
    fun calistir(): Boolean {
        val deger = eylem.value
        // Values that do not match the media command pattern are rejected before the audio service
        // is touched.
        if (!RequestParser.mediaCommandPattern.matches(deger)) return false
        // A missing audio service also yields false.
        val ses = baglam.getSystemService(AudioManager::class.java) ?: return false
        return when {
            deger == "oynat" -> RequestParser.sendKeyEvents(ses, KeyEvent.KEYCODE_MEDIA_PLAY)
            deger == "duraklat" -> RequestParser.sendKeyEvents(ses, KeyEvent.KEYCODE_MEDIA_PAUSE)
            deger == "oynatDuraklat" -> RequestParser.sendKeyEvents(ses, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
            deger == "sessizGeriAl" -> {
                // Sessize almadan önce saklanan ses düzeyi geri yüklenir.
                val onceki = baglam.getSharedPreferences("otomasyon", Context.MODE_PRIVATE).getInt("sesOnceki", -1)
                if (onceki >= 0) {
                    ses.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        onceki.coerceIn(0, ses.getStreamMaxVolume(AudioManager.STREAM_MUSIC)),
                        0,
                    )
                    true
                } else {
                    false
                }
            }
            deger.startsWith("sesAyar:") -> {
                // Değer yüzde olarak verilir ve akışın en yüksek düzeyine göre ölçeklenir.
                val yuzde = Integer.parseInt(deger.substringAfterLast(':', deger))
                val enYuksek = ses.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val hedef = Math.round(yuzde * enYuksek / 100.0).toInt().coerceIn(0, enYuksek)
                ses.setStreamVolume(AudioManager.STREAM_MUSIC, hedef, 0)
                // Success is confirmed by reading the volume back rather than by trusting the set
                // call.
                ses.getStreamVolume(AudioManager.STREAM_MUSIC) == hedef
            }
            else -> false
        }
    }
}
