package app.climate.ui

/**
 * The edge-margin writer of the dashboard settings (PanelContent variant 1): ComponentActionLambda
 * mode 3 (flag = the "torvetro" mode's mirror margins, else the app margins through saveMargins).
 */
typealias MarginCallback = ComponentActionLambda
