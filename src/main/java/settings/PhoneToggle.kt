package settings

/**
 * The phone-control switch's change handler: ToggleSwitchHandler (onEnable, preferences, scope, enabled
 * state, variant) takes the same five arguments in the same order.
 */
typealias PhoneToggle = app.torvetro.ui.ToggleSwitchHandler
