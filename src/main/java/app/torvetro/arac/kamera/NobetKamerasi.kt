package app.torvetro.arac.kamera

import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Nöbet kamerası: nöbet döngüsünün kamerayı tutup tutmayacağını belirler.
 */
object NobetKamerasi {
    /** true iken nöbet kamerayı açmaz; durdur koyar, yeniden açan taraf kaldırır. */
    @Volatile
    @JvmField
    var duraklatildi = false

    /** Kamerayı tutan nöbet döngüsü; döngü çalışırken kendini buraya koyar. */
    @Volatile
    @JvmField
    var dongu: Job? = null

    /** Nöbeti duraklatır, döngüyü durdurur ve kamerayı bırakmasını en çok [ms] bekler; bıraktıysa true. */
    suspend fun durdur(ms: Long): Boolean {
        duraklatildi = true
        val calisan = dongu ?: return true
        calisan.cancel()
        return withTimeoutOrNull(ms) { calisan.join(); true } ?: false
    }
}
