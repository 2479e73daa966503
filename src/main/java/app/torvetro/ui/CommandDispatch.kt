package app.torvetro.ui

import app.climate.theme.ScreenState

/**
 * A value picked on a car setting row (ProgressReporter kinds 0 and 1): [key] names the setting, [current] is the value
 * the car reports. While a command for it is [pending], or when [value] is already the current one, nothing happens;
 * otherwise [onPick] gets the value (the row's handler sends the command and shows its result on [screen]).
 */
internal fun dispatchCommand(key: String, screen: ScreenState, current: Int?, pending: Boolean, onPick: (Any?) -> Unit, value: Int) {
    if (pending || value == current) return
    onPick(value)
}
