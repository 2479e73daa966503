package app.settings

import app.trip.ColorTokens
import app.trip.UnitSelectionHolder

/** The settings the home screen's clock reads: the 12/24 h choice ([timeFormat], the unit selection's "saat"). */
data class AppSettings(val timeFormat: ColorTokens)

/** The settings in force now. */
fun currentSettings(): AppSettings = AppSettings(UnitSelectionHolder.get().saat)

/**
 * The editor of the home screen's settings, handed through the greeting header to its area bodies. No file
 * shows its members (GreetingHeader only passes it on), so it holds nothing yet.
 */
class SettingsEditor
