package dashboard

import app.entries.Entry
import app.torvetro.ui.DriveMode

/**
 * Card layout profiles: each gives the default card list of every layout group, stored by
 * [anahtar].
 */
enum class DuzenProfili(val anahtar: String) : Entry {
    VARSAYILAN("varsayilan");

    /** The list key of the profile (BinaryDispatch kind 8): its stored code. */
    override val value: Any get() = anahtar

    val park: List<CardType> get() = kartlar(DriveMode.PARK)
    val surus: List<CardType> get() = kartlar(DriveMode.SURUS)
    val sarj: List<CardType> get() = kartlar(DriveMode.SARJ)

    /** The cards that may stand in [kip], in declaration order, at most 12 as a layout holds. */
    fun kartlar(kip: DriveMode): List<CardType> = CardType.entries.filter { kip in it.flags }.take(12)

    companion object {
        val varsayilan: DuzenProfili get() = VARSAYILAN

        /** The profile stored under [anahtar]; an unknown or missing code gives the default. */
        fun bul(anahtar: String?): DuzenProfili = entries.firstOrNull { it.anahtar == anahtar } ?: varsayilan
    }
}
