/*
 * Immutable value for a chosen scene and two flags, with a toString that labels each field in
 * Turkish.
 */
package app.torvetro.ui

data class Decision(
    val scene: MovementKind,
    val byHand: Boolean,
    val roadRemaining: Boolean
) {
    override fun toString(): String =
        "Karar(sahne=$scene, elleYolda=$byHand, yoldaKaldi=$roadRemaining)"
}
