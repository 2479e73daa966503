package app.climate.ui

/**
 * A bar command by its group (the shortcut type, e.g. "ekran") and target, as MenuRefActions'
 * AccountState(group, target) builds it; [Shortcut] is the stored form. ClimateShortcuts.execute's
 * suspension frame (ResultContinuation) keeps the command under this type.
 */
interface AccountState {
    val type: String
    val target: String
}
