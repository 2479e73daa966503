package app.torvetro.arac.guncelleme

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.InputStream
import java.io.OutputStream

/** Etkin ağ indirmeye uygunsa (Wi-Fi ya da dolaşımda olmayan SIM) onu izleyen bekçi; değilse null. */
internal fun indirmeAgi(context: Context): NetworkGuard? {
    val cm = context.getSystemService(ConnectivityManager::class.java) ?: return null
    val ag = cm.activeNetwork ?: return null
    val yetenek = cm.getNetworkCapabilities(ag) ?: return null
    if (!yetenek.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return null
    val tur = when {
        yetenek.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionListener.WIFI
        yetenek.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
            yetenek.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) -> ConnectionListener.SIM
        else -> return null
    }
    return NetworkGuard(cm, ag, tur)
}

/**
 * Ağ türü ve araç durumunun güncelleme tercihlerindeki hücresi: ağ başına üç hücre (kapalı, açık
 * duruyor, sürüşte). Araç durumu bilinmiyorsa hücre yoktur.
 */
internal fun hucreNo(ag: ConnectionListener, zaman: AracZamani): Int? =
    if (zaman == AracZamani.BILINMIYOR) null else ag.ordinal * 3 + zaman.ordinal

/**
 * [girdi]'yi [cikti]'ya kopyalar; her parçadan önce [denetle] çağrılır, [boyut] biliniyorsa yüzde
 * değiştikçe [ilerleme] bildirilir.
 */
internal fun aktar(girdi: InputStream, cikti: OutputStream, boyut: Long, denetle: () -> Unit, ilerleme: (Int) -> Unit) {
    val tampon = ByteArray(64 * 1024)
    var toplam = 0L
    var sonYuzde = -1
    while (true) {
        denetle()
        val n = girdi.read(tampon)
        if (n < 0) break
        cikti.write(tampon, 0, n)
        toplam += n
        if (boyut > 0) {
            val yuzde = (toplam * 100 / boyut).toInt().coerceIn(0, 100)
            if (yuzde != sonYuzde) {
                sonYuzde = yuzde
                ilerleme(yuzde)
            }
        }
    }
}
