package app.climate.ui

/**
 * The detection area's camera card (PanelContent variant 2): VehicleSections kind 4 (flag, palette,
 * detection settings state, context, screen, camera profile state) draws the per-channel switches.
 */
typealias CameraSectionContent = VehicleSections
