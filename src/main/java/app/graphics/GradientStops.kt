package app.graphics

/**
 * The colour stops of a parsed `<gradient>` (UsageLog.parseGradient): the `<item>` colours and
 * offsets as given, else start/end (offsets 0 and 1) or start/center/end (0, 0.5 and 1).
 */
class GradientStops {
    @JvmField
    val colors: IntArray

    @JvmField
    val offsets: FloatArray

    constructor(colors: List<Int>, offsets: List<Float>) {
        this.colors = colors.toIntArray()
        this.offsets = offsets.toFloatArray()
    }

    constructor(startColor: Int, endColor: Int) {
        colors = intArrayOf(startColor, endColor)
        offsets = floatArrayOf(0.0f, 1.0f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        colors = intArrayOf(startColor, centerColor, endColor)
        offsets = floatArrayOf(0.0f, 0.5f, 1.0f)
    }
}
