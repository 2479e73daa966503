package app.trip

import app.input.localize

/**
 * Lastik konumu. [code] tyre.getTyrePressureValue bağımsız değişkenidir (sol ön 1, sağ ön 2, sol
 * arka 3, sağ arka 4); [wheelIndex] gösterge okumalarınınkidir (instrument.getWheelTemperature:
 * sağ ön 1, sağ arka 2, sol ön 3, sol arka 4).
 */
enum class TyrePosition(val code: Int, val wheelIndex: Int) {
    SOL_ON(1, 3),
    SAG_ON(2, 1),
    SOL_ARKA(3, 4),
    SAG_ARKA(4, 2);

    fun displayName(): String = localize("konum.$name")
    /** [displayName] as the tyre tiles read it. */
    fun label(): String = displayName()

    // Aynı indeksler, lastik kartı çağıranlarının kullandığı adlarla.
    val pressureIndex: Int get() = code
    val temperatureIndex: Int get() = wheelIndex
}

/** Lastik konumu, çağıranların kullandığı adla. */
typealias Tire = TyrePosition
