/*
 * Groups a shape kind, a colour kind and three per-axis scale factors into one immutable value.
 */
package app.torvetro.ui

class ShapeStyle (
    val sekil: ShapeKind,
    val renk: ColorKind,
    val scaleX: Float,
    val scaleY: Float,
    val scaleZ: Float
)
