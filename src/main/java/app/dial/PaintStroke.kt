/*
 * Value pairing a Color2 with two floats, boy and guc.
 */
package app.dial

data class PaintStroke(val renk: Color2, val boy: Float, val guc: Float)
