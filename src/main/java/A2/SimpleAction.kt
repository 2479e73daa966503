package A2

/**
 * Argument-free card actions by kind. Kind 14: the tap on the trunk card while the car moves; the
 * card is passive then (its secondary action tells why), so the tap changes nothing.
 */
class SimpleAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> Unit
        }
    }
}
