/*
 * Node pairing a type string with an untyped, nullable child list.
 */
package app.recording

data class Group(
    val type: String,
    val children: List<Any?>,
) {
    override fun toString() = "Grup(tur=$type, altlar=$children)"
}
