/*
 * Motion value pairing an Expression with two float offsets.
 */
package app.dial

data class DragOffset(val hiz: Expression, val dx: Float, val dy: Float) : Motion()
