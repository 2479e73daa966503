package app.rssi.observer

import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.EkOkumalar
import app.torvetro.arac.byd.Metrik
import app.torvetro.arac.byd.Metrikler

/**
 * The seat readings noted when an automation locks the car: the per-seat belt states (PRIMARY,
 * "k"emer) and the passenger seat occupancy (SECONDARY, "y"olcu).
 */
object RssiSamples {
    val PRIMARY: List<Metrik> = (Metrikler.TUMU + EkOkumalar.TUMU)
        .filter { it.metot == "getSafetyBeltStatus" && it.arguman != null }
        .distinctBy { it.kimlik }
    val SECONDARY: List<Metrik> = (Metrikler.TUMU + EkOkumalar.TUMU)
        .filter { it.metot == "getPassengerStatus" }
        .distinctBy { it.kimlik }

    /** The reading's value, or null when it cannot be read. */
    fun sample(okuyucu: AracOkuyucu, metrik: Metrik): Double? = runCatching { okuyucu.oku(metrik).deger }.getOrNull()

    /** "<label>=v1,v2" with "-" for a missing value, e.g. "k=1,-". */
    fun format(label: String, values: List<Double?>): String =
        label + "=" + values.joinToString(",") { v -> v?.let { if (it == Math.floor(it)) it.toLong().toString() else it.toString() } ?: "-" }
}
