/*
 * Carries a notify request's result: requested, known and repeated string sets plus a closed flag,
 * printed under Turkish labels.
 */
package app.recording

/** Bildir isteğinin yanıtı. */
data class NotifyResponse(
    val requested: Set<String>,
    val known: Set<String>,
    val closed: Boolean,
    val repeated: Set<String>,
) {
    override fun toString(): String =
        "BildirYaniti(istenen=$requested, bilinen=$known, kapali=$closed, yinelenen=$repeated)"
}
