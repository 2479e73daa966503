package app.torvetro.ui

/** A chip's tap (kind 4) or long press (kind 3): hands the chip's [index] to [callback]. */
class ChipAction(private val callback: (Any?) -> Unit, private val index: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback(index)
    }
}
