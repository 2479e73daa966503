package app.climate.ui

/** The bottom bar's callbacks under the name its shortcut panel (VehicleSections kind 0) reads them by. */
typealias PanelActions = ParamBundle
