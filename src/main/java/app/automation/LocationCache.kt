/*
 * Publishes the newest automation location fix through the AKIM StateFlow. It also keeps a last
 * fix paired with an odometer reading, in memory and in private SharedPreferences, and loads that
 * pair from prefs once on first use. kaydet publishes any fix that is not older, then stores it
 * only if it is accurate and recent and has a finite km, limiting disk writes. sil clears both the
 * flow and the stored pair. odometrENm reads total mileage from a car snapshot only when the
 * reading is fresh.
 */
package app.automation

import android.content.Context
import app.transfer.DelegatedAction
import app.trip.CarSnapshot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal object LocationCache {
    private const val PREFS = "otomasyon_konum"

    /**
     * Aracın toplam kilometresi; değer son 60 sn içinde güncellenmemişse ya da sonlu ve
     * pozitif değilse null.
     */
    fun odometrENm(anlik: CarSnapshot?, simdi: Long): Double? {
        if (anlik == null) return null
        val zamanlar = anlik.measureTimes
        val guncellenme = zamanlar["statistic.getTotalMileageValue"] ?: return null
        // The reading's age must be 0–60,000 ms: an age of 61,000 ms, or a negative age from a
        // future timestamp, gives null.
        if (simdi - guncellenme !in 0L..60_000L) return null
        val deger = anlik.readValue("statistic.getTotalMileageValue") ?: return null
        if (deger.isInfinite() || deger.isNaN() || deger <= 0.0) return null
        return deger
    }

    /**
     * bellek is the last stored fix-and-km pair; kaydedildiMs is the time of the last disk write,
     * used by the 60 s throttle in kaydet.
     */
    @Volatile private var bellek: BellekSonKare? = null
    private var kaydedildiMs = 0L
    /**
     * Once set, yukle never reads prefs again, even if the first read failed.
     */
    @Volatile private var yuklu = false
    private val kaynak = MutableStateFlow<OtomasyonKonumu?>(null)
    val AKIM: StateFlow<OtomasyonKonumu?> = kaynak

    @Volatile
    var sonTetik: (() -> Any?)? = null

    @Synchronized
    fun kaydet(context: Context, fix: OtomasyonKonumu, km: Double?) {
        // A fix older than the published one is dropped; an equal timestamp still replaces it.
        if ((kaynak.value?.zamanMs ?: Long.MIN_VALUE) > fix.zamanMs) return
        kaynak.value = fix
        // Loads the persisted pair before comparing with bellek, so the throttle check below sees
        // stored state.
        yukle(context)
        if (km == null || km.isInfinite() || km.isNaN()) return
        if (fix.dogruluk.isInfinite() || fix.dogruluk.isNaN()) return
        // Fixes with accuracy worse than 100 m update the flow but are never stored.
        if (fix.dogruluk !in 0.0..100.0) return
        val simdi = System.currentTimeMillis()
        // The fix must be at most 30 s old by wall-clock time; a future timestamp also fails this
        // check.
        if (simdi - fix.zamanMs !in 0L..30_000L) return
        val yeni = BellekSonKare(fix, km)
        val son = bellek
        // Kilometre aynı kalmış ve konum 25 m'den az oynamışsa, son yazımdan 60 sn geçmeden
        // yalnız bellek güncellenir, diske yazılmaz.
        if (son != null && son.km == km &&
            !(fix.mesafe(Region("x", son.fix.enlem, son.fix.boylam, 100)) > 25.0) &&
            simdi - kaydedildiMs in 0L until 60_000L
        ) {
            bellek = yeni
            return
        }
        bellek = yeni
        // Restarts the 60 s throttle window from this write.
        kaydedildiMs = simdi
        // Doubles are saved as strings because SharedPreferences has no double type and putFloat
        // would lose precision.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("enlem", fix.enlem.toString())
            .putString("boylam", fix.boylam.toString())
            .putString("dogruluk", fix.dogruluk.toString())
            .putLong("zamanMs", fix.zamanMs)
            .putString("km", km.toString())
            .apply()
    }

    @Synchronized
    fun sil(context: Context) {
        yukle(context)
        kaynak.value = null
        // A null bellek after yukle means prefs held no readable pair, so the clear write is
        // skipped.
        if (bellek == null) return
        bellek = null
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply()
    }

    @Synchronized
    fun yukle(context: Context) {
        if (yuklu) return
        // The flag is set before reading, so a parse failure is not retried on later calls.
        yuklu = true
        bellek =
            runCatching {
                val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                if (!sp.contains("enlem")) {
                    null
                } else {
                    BellekSonKare(
                        fix = OtomasyonKonumu(
                            enlem = sp.getString("enlem", null)!!.toDouble(),
                            boylam = sp.getString("boylam", null)!!.toDouble(),
                            dogruluk = sp.getString("dogruluk", null)!!.toDouble(),
                            zamanMs = sp.getLong("zamanMs", 0L),
                        ),
                        km = sp.getString("km", null)!!.toDouble(),
                    )
                }
            }.getOrNull()
    }
}
