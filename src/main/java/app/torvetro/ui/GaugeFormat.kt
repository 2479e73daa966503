package app.torvetro.ui

import app.torvetro.arac.gosterge.GaugeReading
import app.torvetro.arac.gosterge.GaugeValue

/** The display report's status line (DashboardSectionContent kind 0). */
object GaugeFormat {
    /** The localized status of [value], or null when there is none to show ([describeStatus]). */
    fun describe(value: GaugeValue?): String? = describeStatus(value)
}

/** A reading is available only while the helper is connected. */
val GaugeReading.available: Boolean get() = connected

/** The report's state: "var", "yok" or another code when it could not be read. */
val GaugeValue.status: String? get() = state
