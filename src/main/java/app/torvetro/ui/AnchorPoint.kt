package app.torvetro.ui

/**
 * A point inside a box given as fractions of its width and height (0..1 each), e.g. 0.5/0.5 is
 * the box's centre. OffsetPlacement centres an item on it.
 */
data class AnchorPoint(
    val fractionX: Float,
    val fractionY: Float,
)
