package app.trip

/**
 * Bir aralık ölçümünün sonucu.
 *
 * @property low aralığın alt ucu
 * @property high aralığın üst ucu
 * @property lastSecond son ölçülen süre (sn)
 * @property bestSecond en iyi süre (sn)
 * @property startMs ölçümün başlangıç zamanı
 * @property sampleCount ölçüm sayısı
 */
data class SectionResult(
    val low: Int,
    val high: Int,
    val lastSecond: Double?,
    val bestSecond: Double?,
    val startMs: Long?,
    val sampleCount: Int,
) {
    /**
     * A range with no timings yet and zero samples.
     */
    constructor(low: Int, high: Int) : this(low, high, null, null, null, 0)

    /** Aralık etiketi ("alt–üst"). */
    val rangeLabel: String get() = "$low–$high"
    val startMillis: Long? get() = startMs
    /** [rangeLabel] as the acceleration card reads it. */
    fun rangeLabel(): String = rangeLabel

    /**
     * Prints under the name Sonuc with Turkish field names, not the property names.
     */
    override fun toString(): String = "Sonuc(alt=$low, ust=$high, sonSn=$lastSecond, enIyiSn=$bestSecond, baslangicMs=$startMs, olcumSayisi=$sampleCount)"
}
