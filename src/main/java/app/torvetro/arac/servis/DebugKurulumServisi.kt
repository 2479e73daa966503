package app.torvetro.arac.servis

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Hata ayıklama kurulumu: başlatılınca (ör. `am startservice`) kurulumun yetki denetiminin
 * yeniden denenmesini ister; kurulum ekranı isteği alınca bir dakikalık deneme penceresi açar.
 */
class DebugKurulumServisi : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        retryRequested = true
        stopSelf(startId)
        return START_NOT_STICKY
    }

    /** Yeniden deneme penceresi: [deadline] elapsedRealtime saatindedir. */
    class RetryWindow {
        @Volatile var deadline: Long = 0L
        @Volatile var expired: Boolean = true

        fun stop() {
            deadline = 0L
            expired = true
        }
    }

    companion object {
        @Volatile
        @JvmStatic
        var retryRequested: Boolean = false

        @Volatile
        @JvmStatic
        var retryCount: Int = 0

        @JvmStatic
        val retryWindow: RetryWindow = RetryWindow()
    }
}
