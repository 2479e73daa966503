package app.torvetro.ui

/**
 * The switch handler of ToggleButtonLambda's row: a toggle reaches [onToggle] only while [active]
 * (the row's own condition, remembered with it); otherwise the tap is dropped.
 */
class ResultFilterCallback(private val active: Boolean, private val onToggle: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (active) onToggle(checked)
    }
}
