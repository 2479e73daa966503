package app.transfer

/**
 * A rounded box of the clip overlay: its edges, corner radius and fill colour, with an optional
 * second colour (a vertical gradient from color to altColor), a shadow and a border of
 * borderWidth px. Equality covers every field, so the drawer can skip a frame whose items match.
 */
data class Box2(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val radius: Float,
    val color: Int,
    val altColor: Int? = null,
    val shadow: ShadowStyle? = null,
    val border: Int? = null,
    val borderWidth: Float = 0f,
) : Shape()
