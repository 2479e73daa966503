/*
 * Learns which raw lock code, 1 or 2, stands for open by watching the reading under KILIT_KIMLIGI
 * while the door under KAPI_KIMLIGI is open. It then turns readings into values and picks the code
 * to write in commands. Kural holds the pure rules: gozlem builds an observation only from fresh
 * readings, and ogren decides when a streak is long enough. The learned code, candidate and streak
 * are volatile fields changed under the object lock by gozle, which loads stored state through
 * yukle first. The learned code is kept in private shared preferences.
 */
package app.torvetro.arac.byd

import android.content.Context
import app.trip.CarSnapshot

object Dilink5KilitKodu {
    const val KILIT_KIMLIGI = "ota.getLFDoorLockState"
    const val KAPI_KIMLIGI = "bodywork.getDoorState(2)"
    const val KAPI_ADI = "sagOn"
    /**
     * Number of identical codes in a row, seen with the door open, before a code is accepted as
     * the open code.
     */
    const val GEREKEN = 3
    /** Bu kadardan yaşlı örneklerle gözlem yapılmaz (bkz. Kural.gozlem). */
    const val TAZELIK_MS = 3_000L
    private const val DOSYA = "torvetro-dl5-kilit"
    private const val ANAHTAR = "acik3"
    /** Eski anahtarlar; bulunurlarsa silinir. */
    private val ESKI_ANAHTARLAR = listOf("acik", "acik2")

    data class Gozlem(val kapiAcik: Boolean?, val ham: Int?)

    /** Saf kural; cihaza değmez. */
    object Kural {
        fun gozlem(a: CarSnapshot, simdi: Long): Gozlem? {
            /** Okuma en fazla TAZELIK_MS önce yapıldıysa taze sayılır. */
            fun taze(anahtar: String): Boolean {
                val yas = a.results[anahtar]?.okumaZamaniMs ?: return false
                // Age must be 0 to 3000 ms inclusive; a reading stamped after simdi gives a
                // negative age and counts as stale.
                return (simdi - yas) in 0..TAZELIK_MS
            }

            if (!taze(KILIT_KIMLIGI)) return null
            if (!taze(KAPI_KIMLIGI)) return null
            val kapi = a.readValue(KAPI_KIMLIGI)
            // Door value 1.0 means open, 0.0 closed, and anything else unknown; the lock code is
            // the raw result truncated to Int, or null if it is not a number.
            return Gozlem(
                kapiAcik = when (kapi) { 1.0 -> true; 0.0 -> false; else -> null },
                ham = (a.results[KILIT_KIMLIGI]?.ham as? Number)?.toInt(),
            )
        }

        /** Ham kod → d3: açık koduna eşitse 1.0, değilse 2.0; kod öğrenilmemişse null. */
        fun d3(acik: Int?, ham: Int): Double? = when {
            // Only codes 1 and 2 count; e.g. with open code 2, ham 2 gives 1.0, ham 1 gives 2.0
            // and ham 0 gives null.
            acik == null || ham !in intArrayOf(1, 2) -> null
            ham == acik -> 1.0
            else -> 2.0
        }

        /** Komutta yazılacak kod: kilitlemede açık kodun tersi (3 - kod). */
        fun ts(acik: Int?, kilitle: Boolean): Int? =
            acik?.let { if (kilitle) 3 - it else it }

        /** Öğrenme. Seriyi çağıran sıfırlar: kapı kapanınca. */
        fun ogren(mevcut: Int?, ham: Int, seri: Int): Int? =
            if (mevcut == null && seri >= GEREKEN) ham else null
    }

    @Volatile private var acikKodu: Int? = null
    @Volatile private var aday: Int? = null
    @Volatile private var seri = 0
    @Volatile private var yuklendi = false

    fun acik(): Int? = acikKodu

    /** Kod öğrenilmemişse null döner. */
    fun tsKodu(kilitle: Boolean): Int? = Kural.ts(acikKodu, kilitle)

    fun d3Kodu(ham: Int): Double? = Kural.d3(acikKodu, ham)

    @Synchronized
    fun yukle(c: Context) {
        // Stored state is read only once, until testIcinSifirla clears the flag.
        if (yuklendi) return
        val p = c.getSharedPreferences(DOSYA, Context.MODE_PRIVATE)
        // A missing or out-of-range stored value, read as the default 0, leaves the code
        // unlearned.
        acikKodu = p.getInt(ANAHTAR, 0).takeIf { it == 1 || it == 2 }
        // Legacy keys are deleted without their values being read.
        if (ESKI_ANAHTARLAR.any(p::contains)) {
            p.edit().apply { ESKI_ANAHTARLAR.forEach { remove(it) } }.apply()
            yuklendi = true
            return
        }
        yuklendi = true
    }

    /** Kapı açıkken gelen kilit kodunu gözler; kod öğrenilip kaydedilirse true döner. */
    @Synchronized
    fun gozle(c: Context, kapiAcik: Boolean?, ham: Int?): Boolean {
        yukle(c)
        // A null door state keeps the streak; only a door known to be closed resets it.
        if (kapiAcik != true || ham !in listOf(1, 2)) {
            if (kapiAcik == false) seri = 0
            return false
        }
        // The streak grows only while the same code repeats; e.g. 1,1,2 gives streaks 1,2,1, while
        // 1,1,1 reaches GEREKEN on the third call.
        seri = if (aday == ham) seri + 1 else 1
        aday = ham
        // Once a code is learned, ogren returns null, so later observations never replace it.
        val sonuc = Kural.ogren(acikKodu, ham!!, seri) ?: return false
        acikKodu = sonuc
        // The code is written and the legacy keys are removed in one asynchronous edit.
        c.getSharedPreferences(DOSYA, Context.MODE_PRIVATE).edit()
            .putInt(ANAHTAR, sonuc).apply { ESKI_ANAHTARLAR.forEach { remove(it) } }.apply()
        return true
    }

    /**
     * Also clears the loaded flag, so the next gozle reads preferences again.
     */
    @Synchronized
    internal fun testIcinSifirla() { acikKodu = null; aday = null; seri = 0; yuklendi = false }
}
