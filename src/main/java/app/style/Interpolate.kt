package app.style

/**
 * Piecewise-linear map of [value] through the stops [inputs] -> [outputs] (same length, inputs
 * rising or falling); values beyond the first or last stop take that stop's output.
 */
fun interpolate(value: Float, inputs: List<Float>, outputs: List<Float>): Float {
    val n = minOf(inputs.size, outputs.size)
    if (n == 0) return 0f
    if (n == 1) return outputs[0]
    val rising = inputs[n - 1] >= inputs[0]
    if (if (rising) value <= inputs[0] else value >= inputs[0]) return outputs[0]
    for (i in 0 until n - 1) {
        val x0 = inputs[i]
        val x1 = inputs[i + 1]
        val inside = if (rising) value <= x1 else value >= x1
        if (inside) {
            // A zero-width step jumps straight to its end output.
            if (x1 == x0) return outputs[i + 1]
            return outputs[i] + (outputs[i + 1] - outputs[i]) * (value - x0) / (x1 - x0)
        }
    }
    return outputs[n - 1]
}
