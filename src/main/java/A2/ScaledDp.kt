package A2

/** A design size in dp at the given design scale ([value] / [scale]), as the vehicle screen's paddings take it. */
fun scaledDp(scale: Float, value: Int): Float = value / scale
