/*
 * Holds an immutable snapshot of the speed state that SpeedTracker rebuilds after each sample. It
 * also exposes English-named getters for the Turkish fields, and a toString that prints every
 * field.
 */
package app.trip

data class SpeedStatus(val suruyor: Boolean = false, val anlik: Double? = null, val enYuksek: Double? = null, val ortalama: Double? = null, val hareketMs: Long = 0L, val mesafeKm: Double = 0.0, val ivme: Double? = null, val seyir: List<Double> = emptyList(), val baslangicMs: Long? = null) {
    // Aynı alanlar, çağıranların kullandığı adlarla.
    val averageSpeed: Double? get() = ortalama
    val trail: List<Double> get() = seyir
    val currentSpeed: Double? get() = anlik
    val movingMillis: Long get() = hareketMs
    val distanceKm: Double get() = mesafeKm

    /**
     * The seyir list is printed in full, up to the tracker's 90 samples.
     */
    override fun toString(): String = "HizDurumu(suruyor=$suruyor, anlik=$anlik, enYuksek=$enYuksek, ortalama=$ortalama, hareketMs=$hareketMs, mesafeKm=$mesafeKm, ivme=$ivme, seyir=$seyir, baslangicMs=$baslangicMs)"
}
