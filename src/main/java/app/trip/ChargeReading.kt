package app.trip

/** Vites konumu; [code] gearbox.getGearboxAutoModeType okumasıdır. */
enum class ChargeReading(val code: Int, val label: String) {
    P(1, "P"), R(2, "R"), N(3, "N"), D(4, "D"), M(5, "M"), S(6, "S");

    /** The gearbox.getGearboxAutoModeType reading of this position. */
    val autoModeType: Int get() = code
    val gear: Int get() = code

    companion object {
        fun kodla(kod: Int?): ChargeReading? = entries.firstOrNull { it.code == kod }
    }
}

/** Aynı vites sınıfı, bazı çağıranların kullandığı adla. */
typealias GearboxMode = ChargeReading

/** Vites sınıfı, CarCardsKt gibi çağıranların kullandığı adla. */
typealias Gear = ChargeReading
