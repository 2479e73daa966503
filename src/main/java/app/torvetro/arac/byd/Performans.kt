package app.torvetro.arac.byd

/**
 * Only rolling resistance and drivetrain efficiency have defaults; every other figure is required
 * per vehicle.
 */
data class Performans(
    val kutleKg: Double,

    /** Sürtünme alanı: Cd × A. */
    val cdA: Double,

    val yuvarlanmaDirenci: Double = 0.011,

    /** Motor → tekerlek. */
    val aktarmaVerimi: Double = 0.9,

    /** Motorun ulaştığı tepe güç. */
    val enYuksekGucKw: Double,

    /** Rejen tavanı. */
    val geriKazanimKw: Double,

    val sarjReferansKw: Double,

    /** DC şarj eşiği. */
    val dcEsikKw: Double,
)
