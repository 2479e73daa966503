/*
 * Holds one range reading for the range card and builds two localized lines from it for hybrids: a
 * mode line and an electric/fuel distance line. Both text getters return an empty string when the
 * summary is not hybrid, and the alias members expose the same values under the names the card
 * code calls.
 */
package app.trip

import app.consumption.ui.BydScreens
import formatting.formatValue
import app.input.localize

data class RangeSummary(
    val total: Double?,
    val electric: Double?,
    val fuel: Double?,
    val fuelPercent: Double?,
    val hybrid: Boolean,
    val mode: EnergyMode?,
    val socProtection: Boolean?,
    val showsPersonal: Boolean,
) {

    val modeText: String
        get() {
            if (!hybrid) return ""
            // Only the parts that are present are joined with " · ". For example, a set mode with
            // a null fuelPercent and socProtection true gives "mode · saver". A null socProtection
            // counts as off.
            val modePart = mode?.let { localize("hb.mod.${it.name}") }
            val fuelPart = fuelPercent?.let {
                localize("hb.yakitYuzde", "yuzde" to formatValue(0, it))
            }
            val saverPart = if (socProtection == true) localize("hb.save") else null
            return listOfNotNull(modePart, fuelPart, saverPart).joinToString(" · ")
        }

    val distanceText: String
        get() {
            if (!hybrid) return ""
            // Unlike modeText, both parts are always included, even when electric or fuel is null.
            val elektrik = localize(
                "hb.elektrikKm",
                "mesafe" to BydScreens.formatDistance(0, electric),
            )
            val yakit = localize(
                "hb.yakitKm",
                "mesafe" to BydScreens.formatDistance(0, fuel),
            )
            return "$elektrik · $yakit"
        }
    // The range card's names: a hybrid shows the combined range with its electric/fuel breakdown
    // and the mode line as its note.
    val combined: Boolean get() = hybrid
    val range: Double? get() = total
    fun breakdown(): String = distanceText
    fun note(): String = modeText
    // The range card builder's names (LambdaAdapter kind 18): the breakdown and the mode line.
    fun detailText(): String = distanceText
    fun modeText(): String = modeText

    /**
     * These labels differ from the property names, so anything reading this output must match the
     * labels here.
     */
    override fun toString() =
        "MenzilOzeti(toplam=$total, elektrik=$electric, yakit=$fuel, yakitYuzde=$fuelPercent, " +
            "hibrit=$hybrid, mod=$mode, socKoruma=$socProtection, kisiselGosterilir=$showsPersonal)"
}
