package app.climate.theme

import androidx.compose.ui.graphics.vector.ImageVector
import app.input.localize

/**
 * Ana ekranın sekmeleri. Başlık "sekme.<AD>" çevirisidir (alt başlık "sekme.<AD>.alt"). Ana ekran
 * sekmenin ekranını sırasına göre seçer (renderSectionByType), sıra değişirse ekranlar kayar.
 */
enum class Screen {
    // Order = the screens renderSectionByType picks by ordinal: 0 ActionList (energy summary),
    // 1 VehicleStatusCard (vehicle card), 2 VehicleScreen (lock, doors), 3 showTripCard (trip log),
    // 4 GaugeContent (driving readings), 5 MenuScreen (settings), 6 showVehicleStatus (cockpit).
    ENERJI, ARAC, GUVENLIK, YOLCULUK, SURUS, SISTEM, KOKPIT;

    val title: String get() = localize("sekme.$name")

    /** The title, as a call (Tab.ARAC.title()). */
    fun title(): String = title

    /** Sekmenin simgesi: AppIcons'ta sekmeyle aynı adı taşıyan vektör simge. */
    fun icon(): ImageVector = when (this) {
        ARAC -> AppIcons.lazyIcon97
        SURUS -> AppIcons.lazyIcon79
        GUVENLIK -> AppIcons.lazyIcon35
        ENERJI -> AppIcons.lazyIcon93
        YOLCULUK -> AppIcons.lazyIcon26
        SISTEM -> AppIcons.lazyIcon34
        KOKPIT -> AppIcons.lazyIcon30
    }.value as ImageVector
}

/** The tabs under the name the car cards read them by. */
typealias Tab = Screen
