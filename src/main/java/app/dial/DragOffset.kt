package app.dial

/**
 * Data class equality compares hiz together with both offsets dx and dy.
 */
internal data class Kay(val hiz: m0.c_2, val dx: Float, val dy: Float) : Q3.a_2()
