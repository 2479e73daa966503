/*
 * Routes a picked shortcut or string by kind to one handler of the bundle; the reset callback
 * always runs first, with CameraState.MENU for kind 0 and null otherwise.
 */
package app.climate.ui

class ShortcutActions(
    val onReset: UpdateCallback,
    val handlers: ParamBundle,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(kotlin: Any?) {
        when (this.kind) {
            0 -> {
                val kisayol = kotlin as Shortcut
                this.onReset.invoke(CameraState.MENU)
                this.handlers.primary.invoke(kisayol)
            }
            1 -> {
                val kisayol = kotlin as Shortcut
                this.onReset.invoke(null)
                this.handlers.secondary.invoke(kisayol)
            }
            else -> {
                val pick = kotlin as String
                this.onReset.invoke(null)
                this.handlers.tenth.invoke(pick)
            }
        }
    }
}
