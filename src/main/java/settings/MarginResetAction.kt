package settings

/**
 * The action the edge-margin sliders of the dashboard settings (PanelContent variant 1) run when a drag ends:
 * app.torvetro.ui.SettingsAction variant 1 (flag = the "torvetro" mode's mirror margins, which reach the dial
 * live, so nothing; else GaugeAssistController.reapplyMode, the running mode asked for again with the new margins).
 */
typealias MarginResetAction = app.torvetro.ui.SettingsAction
