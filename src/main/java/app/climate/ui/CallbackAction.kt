package app.climate.ui

/** A button's tap that runs [action] when there is one (the player's close, next and previous: kinds 2, 3, 4). */
class CallbackAction(val kind: Int, private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
