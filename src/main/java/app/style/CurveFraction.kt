package app.style

/**
 * The 0..1 position of [value] along the breakpoints [from] of a dial element ("from" list): the
 * breakpoints sit at equal steps, so [0, 50, 200] puts 50 at 0.5 and 125 at 0.75.
 */
fun curveFraction(value: Float, from: List<*>): Float {
    val stops = from.map { (it as Number).toFloat() }
    if (stops.size < 2) return if (stops.isNotEmpty() && value >= stops[0]) 1f else 0f
    val last = stops.size - 1
    return interpolate(value, stops, List(stops.size) { it.toFloat() / last })
}
