package app.torvetro.plate

import app.trip.VehicleParser

/** The licence plate text as the plate field keeps it (VehicleParser.normalizePlate: Turkish letters mapped, upper case, at most 12). */
object Plate {
    @JvmStatic
    fun normalizePlate(raw: String?): String = VehicleParser.normalizePlate(raw)
}
