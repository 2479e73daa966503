package app.climate.ui

/**
 * The size and camera-mode pickers' callback of the dashboard settings (PanelContent variant 1):
 * ContextAction's kinds 25 (size preference) and 26 (display method) are exactly these.
 */
typealias ContextCallback = ContextAction
