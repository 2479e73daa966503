/*
 * Indexes a WindowPart, reading its width and height as right and bottom.
 */
package app.dial

data class CameraPart(val index: Int, val part: WindowPart) {
    val right: Float get() = part.width
    val bottom: Float get() = part.height

    override fun toString(): String = "KameraPenceresi(indeks=$index, parca=$part)"
}
