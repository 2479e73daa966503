package app.torvetro.ui

/**
 * The trunk tile's tap while a hold is needed (CarControlCards): ActionDispatcher4 kind 16 shows the blocking
 * message, else the "hold to open/close the boot" hint for the trunk state.
 */
typealias LongPressAction = ActionDispatcher4
