package app.transfer

/**
 * One row of a clip's telemetry side file ("satirlar"), under the names the overlay drawer reads:
 * a = time in the clip ("t", ms), b = speed ("hiz"), c = battery charge ("soc"), d = gear ("vites"),
 * e/f = latitude/longitude ("enlem"/"boylam"), both null when the position is not valid.
 */
class TelemetrySample(
    val a: Double,
    val b: Double?,
    val c: Double?,
    val d: Double?,
    val e: Double?,
    val f: Double?,
)
