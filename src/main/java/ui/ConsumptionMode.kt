package ui

/**
 * The consumption period under the name the Java holders import (ActionInvoker kind 2, ComposableDispatcher):
 * an adapter over the app's [app.torvetro.ui.ConsumptionMode], one entry per period in the same order;
 * [mode] is the app's own value (what DrivingReport.rateFor takes).
 */
enum class ConsumptionMode(@JvmField val mode: app.torvetro.ui.ConsumptionMode) {
    PRIMARY(app.torvetro.ui.ConsumptionMode.PRIMARY),
    SECONDARY(app.torvetro.ui.ConsumptionMode.SECONDARY),
    TERTIARY(app.torvetro.ui.ConsumptionMode.TERTIARY),
    QUATERNARY(app.torvetro.ui.ConsumptionMode.QUATERNARY),
}
