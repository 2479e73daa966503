package B2

import androidx.compose.ui.graphics.vector.PathNode

/**
 * Compose's vector PathBuilder under its shrunk name (the compiled icon builders call it so): each call
 * appends the PathNode the library's builder would; [g] is the node list handed to ImageVector.Builder.
 * The constructor's arguments are the compiled call's defaults mask and select nothing.
 */
@Suppress("UNUSED_PARAMETER")
class K_2(kind: Int, flag: Boolean) {
    @JvmField
    val g: ArrayList<PathNode> = ArrayList(32)

    /** close */
    fun e(): K_2 = add(PathNode.Close)

    /** curveTo */
    fun f(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): K_2 =
        add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))

    /** curveToRelative */
    fun g(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): K_2 =
        add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))

    /** horizontalLineTo */
    fun h(x: Float): K_2 = add(PathNode.HorizontalTo(x))

    /** horizontalLineToRelative */
    fun i(dx: Float): K_2 = add(PathNode.RelativeHorizontalTo(dx))

    /** lineToRelative */
    fun k(dx: Float, dy: Float): K_2 = add(PathNode.RelativeLineTo(dx, dy))

    /** moveTo */
    fun l(x: Float, y: Float): K_2 = add(PathNode.MoveTo(x, y))

    /** reflectiveCurveTo */
    fun m(x1: Float, y1: Float, x2: Float, y2: Float): K_2 = add(PathNode.ReflectiveCurveTo(x1, y1, x2, y2))

    /** reflectiveCurveToRelative */
    fun n(dx1: Float, dy1: Float, dx2: Float, dy2: Float): K_2 = add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))

    /** verticalLineTo */
    fun s(y: Float): K_2 = add(PathNode.VerticalTo(y))

    /** verticalLineToRelative */
    fun t(dy: Float): K_2 = add(PathNode.RelativeVerticalTo(dy))

    private fun add(node: PathNode): K_2 {
        g.add(node)
        return this
    }
}
