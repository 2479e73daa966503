package app.scaling

/** A click that does nothing (kind 14: the dialog card swallows taps so they do not reach the dismissing backdrop). */
class NoOpAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
