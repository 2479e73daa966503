package app.torvetro.arac.gosterge

/** A copy with the given sides replaced (fractions of the screen, as the margin sliders set them). */
fun EdgeInsets.copy(
    leftPx: Float = left,
    rightPx: Float = right,
    topPx: Float = top,
    bottomPx: Float = bottom,
): EdgeInsets = EdgeInsets(leftPx, rightPx, topPx, bottomPx)
