package app.torvetro.arac.kamera

import android.app.Service
import android.content.Context
import app.recording.runRecordingWatchdog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Kayıt (dashcam) kamerası: kayıt döngüsünü (runRecordingWatchdog) başlatır ve durdurur.
 */
object KayitKamerasi {
    /** Kaydı barındıran servis; servis yokken null. */
    @Volatile
    @JvmField
    var servis: Service? = null

    private val kapsam = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var dongu: Job? = null

    /** Kayıt döngüsünü başlatır; zaten çalışıyorsa dokunmaz. */
    @JvmStatic
    @Synchronized
    fun baslat(context: Context) {
        if (dongu?.isActive == true) return
        val uygulama = context.applicationContext
        dongu = kapsam.launch {
            runRecordingWatchdog(null, uygulama, uygulama.getSharedPreferences("dashcam", 0))
        }
    }

    /** Kayıt döngüsünü durdurur ve kamerayı bırakmasını en çok [ms] bekler; bıraktıysa true. */
    suspend fun durdur(ms: Long): Boolean {
        val calisan = synchronized(this) { dongu.also { dongu = null } } ?: return true
        calisan.cancel()
        return withTimeoutOrNull(ms) { calisan.join(); true } ?: false
    }
}
