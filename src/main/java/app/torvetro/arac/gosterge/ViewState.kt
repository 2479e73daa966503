package app.torvetro.arac.gosterge

/**
 * The cluster mode as VehicleInfoRow's card reads it: [ModeSummary] from GaugeAssistController.modeSummary (active, the
 * shown target, the recent targets already filtered, deduplicated and capped at 4).
 */
typealias ViewState = ModeSummary
