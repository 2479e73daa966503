package app.torvetro.arac.gosterge

/** The cluster margins (GaugeAssistController.margins) under the gauge settings' import. */
typealias EdgeInsets = app.dashboard.EdgeInsets

/** A copy with the given sides replaced (fractions of the screen, as the margin sliders set them). */
fun app.dashboard.EdgeInsets.copy(
    leftPx: Float = left,
    rightPx: Float = right,
    topPx: Float = top,
    bottomPx: Float = bottom,
): app.dashboard.EdgeInsets = app.dashboard.EdgeInsets(leftPx, rightPx, topPx, bottomPx)
