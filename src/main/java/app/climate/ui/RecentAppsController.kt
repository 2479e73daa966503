package app.climate.ui

/**
 * The recent apps panel's controller is the popup's DeferredAction (OnceLaunchAction and the
 * panel's dispatcher hand it on under that name); closing it dismisses the panel.
 */
typealias RecentAppsController = DeferredAction
