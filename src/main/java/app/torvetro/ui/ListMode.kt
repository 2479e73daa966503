package app.torvetro.ui

/**
 * The security page's views on the safe-zone state (DispatchTask sets LISTE/TASI on the state LocationScreens holds):
 * one enum, LocationMode.
 */
typealias ListMode = LocationMode
