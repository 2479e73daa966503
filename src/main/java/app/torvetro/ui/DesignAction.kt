package app.torvetro.ui

/**
 * A search entry of the design section: runs [openDesigner] (the cockpit designer opener) with the
 * screen state. [entry] is the entry's place in the design section (0 design ... 8 widgets).
 */
class DesignAction(val openDesigner: (Any?) -> Any?, val entry: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        openDesigner(state)
    }
}
