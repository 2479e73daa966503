package app.torvetro.ui

/**
 * A stored action of the settings panels that hands [value] to [callback] when run: SettingsPanel's
 * "sk.uygula" button applies the edited camera settings this way. [kind] is the merged action's
 * number; 18 (the only one constructed) is this hand-over.
 */
class SettingsCallbackAction(
    private val callback: (Any?) -> Any?,
    private val kind: Int,
    private val value: Any?,
) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
