package app.sync

import android.location.OnNmeaMessageListener

/**
 * [AnalyticsTracker] NMEA dinleyicisi: cümleleri sayar, GGA cümlesinden deniz seviyesine göre
 * rakımı okur; geçerli rakım [LatestFixHolder]'a ve tracker'ın son okumasına yazılır, geçersiz
 * GGA'nın nedeni [AnalyticsTracker.lastRejectReason]'da kalır.
 */
class NmeaListener(private val tracker: AnalyticsTracker) : OnNmeaMessageListener {
    override fun onNmeaMessage(message: String?, timestamp: Long) {
        tracker.nmeaCount++
        val satir = message?.trim() ?: return
        // "$GPGGA", "$GNGGA" ...: konuşucu öneki ne olursa olsun cümle türü GGA.
        if (satir.length < 6 || satir[0] != '$' || satir.substring(3, 6) != "GGA") return
        tracker.ggaCount++
        val alanlar = satir.substringBefore('*').split(',')
        val neden = when {
            alanlar.size < 11 -> "kisa"
            (alanlar[6].toIntOrNull() ?: 0) == 0 -> "fixYok"
            alanlar[9].toDoubleOrNull()?.takeIf { it.isFinite() } == null -> "rakimYok"
            !alanlar[10].equals("M", ignoreCase = true) -> "birim"
            else -> null
        }
        if (neden != null) {
            tracker.lastRejectReason = neden
            return
        }
        val rakim = alanlar[9].toDouble()
        tracker.validGgaCount++
        tracker.lastReading = rakim to timestamp
        LatestFixHolder.setLatestFix(GpsFix2(rakim, timestamp))
    }
}
