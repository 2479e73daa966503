package app.torvetro.ui

/**
 * Capture-free callbacks of the screens told apart by [kind] (R8 class id). Kind 9 is the close callback ActionTask
 * hands to Dialogs.open: the dialog closes its panel itself, so nothing more is run.
 */
class UiCallback(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
