package dashboard

import app.input.localize
import app.torvetro.ui.DriveMode

/**
 * Dashboard card types. [anahtar] is the stored code (saved layouts, `kart.<anahtar>` texts);
 * [flags] are the layout groups the card may be placed in.
 */
enum class CardType(val anahtar: String, val flags: Set<DriveMode> = DriveMode.entries.toSet()) {
    RANGE("menzil"),
    CONSUMPTION("consumption"),
    BATTERY("batarya"),
    CHARGE("charge"),
    POWER("guc"),
    ACCEL("accel"),
    TRIP("trip"),
    FUEL("fuel"),
    TIRES("lastikler"),
    BODY("kapilar"),
    BATTERY_12V("aku"),
    SINCE_CHARGE("sarjdanBeri"),
    MONTH("buAy"),
    LAST_TRIP("sonYolculuk"),
    ECO("eko"),
    BEST_RECORD("best_record"),
    CELL_DELTA("bataryaSagligi"),
    CHARGE_TARGET("sarjHedefi"),
    OUTSIDE_AIR("disHava"),
    CABIN_AIR("kabinHavasi");

    /** The card's name in the current language. */
    fun title(): String = localize("kart.$anahtar")

    companion object {
        /** The card stored under [anahtar], or null for an unknown code. */
        fun bul(anahtar: String): CardType? = entries.firstOrNull { it.anahtar == anahtar }
    }
}
