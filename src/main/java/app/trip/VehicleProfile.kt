/*
 * Holds five physical parameters of a vehicle model, copied field by field from a Performans
 * record; INITIAL is built from AracModelleri.SEAL.
 */
package app.trip

import app.torvetro.arac.byd.AracModelleri
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.arac.byd.Performans

data class VehicleProfile(

    val massKg: Double,

    val dragArea: Double,

    val rollingResistance: Double,

    val driveEfficiency: Double,

    val peakPowerKw: Double,
) {
    companion object {
        val INITIAL: VehicleProfile = fromPerformans(AracModelleri.SEAL.performans)

        /** The class's stability marker (compiled $stable); Java reads it only to load the class. */
        @JvmField
        val code: Int = 0

        fun fromPerformans(p: Performans): VehicleProfile = VehicleProfile(
            p.kutleKg,
            p.cdA,
            p.yuvarlanmaDirenci,
            p.aktarmaVerimi,
            p.enYuksekGucKw,
        )
    }

    /**
     * Folds each double into the hash through HashCombiner and adds peakPowerKw's hash last. It
     * reads only the five constructor fields, so profiles equal under the generated equals hash
     * alike.
     */
    override fun hashCode(): Int {
        val h = HashCombiner.hashCombineDouble(massKg.hashCode() * 31, dragArea, 31)
        val h2 = HashCombiner.hashCombineDouble(h, rollingResistance, 31)
        val h3 = HashCombiner.hashCombineDouble(h2, driveEfficiency, 31)
        return peakPowerKw.hashCode() + h3
    }

    override fun toString(): String =
        "AracProfili(kutleKg=$massKg, cdA=$dragArea, yuvarlanmaDirenci=$rollingResistance, aktarmaVerimi=$driveEfficiency, enYuksekGucKw=$peakPowerKw)"
}
