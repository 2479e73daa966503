package app.trip

/** Şarj eğrisi noktası — (başlangıçtan dakika, doluluk %, güç kW). */

internal data class CurvePoint(
    @kotlin.jvm.JvmField val minutes: Int,
    @kotlin.jvm.JvmField val charge: Double?,
    @kotlin.jvm.JvmField val powerKw: Double?
) {
    /**
     * charge and powerKw are each nullable, so a point may carry only one reading.
     */
    override fun toString(): String = "EgriNoktasi(dk=$minutes, doluluk=$charge, kw=$powerKw)"
}
