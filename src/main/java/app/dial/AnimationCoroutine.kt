package app.dial

/**
 * What SvgPathParser.parse finds in SVG path data: the bounds of the points the path passes through
 * and the number of path commands.
 */
internal class AnimationCoroutine(
    val minX: Float,
    val minY: Float,
    val maxX: Float,
    val maxY: Float,
    val count: Int,
)
