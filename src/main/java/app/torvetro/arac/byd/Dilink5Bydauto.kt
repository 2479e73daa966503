/*
 * Keeps a fixed table of vehicle read recipes, each giving a device, method, optional argument,
 * accepted range and refresh interval. zamaniGelenler picks the recipes that are due and stamps
 * their read time in a shared map under the object lock. cevir checks a raw reading against its
 * recipe, passing it through the optional code mapping before the range test.
 */
package app.torvetro.arac.byd

import kotlin.math.floor

/** Tarif tablosu ve ham değer süzgeci. */
object Dilink5Bydauto {

    data class Tarif(
        val kimlik: String,
        val cihaz: String,
        val metot: String,
        /** Okuma argümanı. */
        val arguman: Int?,
        val min: Double,
        val max: Double,
        /** Tazelik: bu kadar süre içinde zaten okuduysa atlanır. */
        val aralikMs: Long,
        /** Verilirse ham sayı doğrudan kullanılmaz: eşleme tablosunda karşılığı aranır. */
        val esle: Map<Int, Double>? = null,
    )

    val TARIFLER: List<Tarif> = listOf(
        // Eşlemede olmayan vites kodları (0, 5, 6, 7) elenir.
        Tarif("gearbox.getGearboxAutoModeType", "gearbox", "getGear", null, 1.0, 4.0, 1_000,
            esle = mapOf(1 to 1.0, 2 to 2.0, 3 to 3.0, 4 to 4.0, 8 to 4.0)),
        Tarif("ota.getBatteryPowerVoltage", "ota", "getBatteryVoltage", 0, 8.0, 16.5, 30_000),
        Tarif("ac.getTemprature(4)", "ac", "getTemprature", 4, -40.0, 60.0, 30_000),
        Tarif("power.getBatteryRemainPowerEV", "statistic", "getEVRemainingBatteryPower",
            null, 0.5, 200.0, 10_000),
        Tarif("STATISTIC_BATTERY_HEALTHY_INDEX", "vehiclehealth", "getBatteryHealthStatus",
            null, 50.0, 110.0, 600_000),
        Tarif("STATISTIC_AVERAGE_BATTERY_TEMP", "ota", "getBatteryTemp", 0,
            1.0, 80.0, 30_000),
        Tarif("engine.getEnginePower", "engine", "getEnginePower", null, -300.0, 500.0, 1_000),
        Tarif("sensor.getSlope", "sensor", "getSlope", null, -1000.0, 1000.0, 2_000),
    )

    val KIMLIKLE = TARIFLER.associateBy { it.kimlik }

    @Volatile var lastikBirimi: Int? = null
    const val LASTIK_BIRIMI_OZELLIGI = 4208
    const val LASTIK_BIRIMI_ARALIK_MS = 30_000L

    /** Okunmamış ve aralığı dolmuş tariflerin metrikleri; seçilenlerin son okuma zamanı işaretlenir. */
    @Synchronized
    fun zamaniGelenler(simdi: Long, okunan: Set<String>): List<Metrik> {
        // A recipe is due when it was not read this round and its last stamp is missing or not
        // within the last aralikMs ms; e.g. interval 1000, stamp 5000: 5999 skips, 6000 reads, and
        // a stamp later than simdi also reads.
        val gelen = TARIFLER.filter { tarif ->
            tarif.kimlik !in okunan &&
                (son[tarif.kimlik]?.let { simdi - it !in 0 until tarif.aralikMs } ?: true)
        }
        // Every chosen recipe is stamped, even one with no metric found.
        return gelen.onEach { son[it.kimlik] = simdi }
            .mapNotNull { Metrikler.bul(it.kimlik) }
    }
    private val son = HashMap<String, Long>()

    fun cevir(t: Tarif, ham: Double): Double? {
        if (ham.isInfinite() || ham.isNaN()) return null
        // Mapped recipes need a whole number present in the map: gearbox 8.0 gives 4.0, while 5.0
        // or 2.5 give null.
        val v = t.esle?.let { if (ham == floor(ham)) it[ham.toInt()] ?: return null else return null }
            ?: ham
        return v.takeIf { it in t.min..t.max }
    }
}
