package app.automation

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Otomasyonlarda kullanılan konum ölçümü; doğruluk metre cinsindendir. */
data class OtomasyonKonumu(
    val enlem: Double,
    val boylam: Double,
    val dogruluk: Double,
    val zamanMs: Long,
) {
    /**
     * Konum bölgenin içindeyse true, dışındaysa false; bölge seçili değilse, konum
     * bayatsa ya da doğruluk karar vermeye yetmiyorsa null.
     */
    fun erisebilirMi(bolge: Region, simdi: Long): Boolean? {
        if (!bolge.isValid() || !taze(simdi)) return null
        // Accuracy must be at most half the radius. For example, a 200 m radius allows at most 100
        // m.
        if (dogruluk > bolge.radius / 2.0) return null
        val uzaklik = mesafe(bolge)
        return when {
            // With a 200 m radius and 20 m accuracy, true needs a distance of 180 m or less and
            // false needs 250 m or more. Anything between gives null.
            uzaklik + dogruluk <= bolge.radius -> true
            uzaklik - dogruluk >= bolge.radius + 30 -> false
            else -> null
        }
    }

    /** Bölge merkezine haversine ile metre cinsinden uzaklık. */
    fun mesafe(bolge: Region): Double {
        val yariCap = 6_371_000.0
        val dEnlem = Math.toRadians(bolge.latitude - enlem)
        val dBoylam = Math.toRadians(bolge.longitude - boylam)
        val a =
            sin(dEnlem / 2).pow(2.0) +
                cos(Math.toRadians(enlem)) * cos(Math.toRadians(bolge.latitude)) *
                sin(dBoylam / 2).pow(2.0)
        // Clamping keeps rounding from pushing a outside 0 to 1, which would make sqrt return NaN.
        val c = 2 * atan2(sqrt(a.coerceIn(0.0, 1.0)), sqrt((1 - a).coerceIn(0.0, 1.0)))
        return yariCap * c
    }

    /** Son 30 sn içinde ölçülmüş ve değerleri geçerli aralıkta mı. */
    fun taze(simdi: Long): Boolean {
        val yas = simdi - zamanMs
        // A negative age, meaning a timestamp in the future, is not fresh.
        return yas in 0L..30_000L &&
            enlem in -90.0..90.0 &&
            boylam in -180.0..180.0 &&
            dogruluk in 0.0..100.0
    }
}
