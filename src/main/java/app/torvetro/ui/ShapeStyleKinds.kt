package app.torvetro.ui

/** The vehicle silhouette a [ShapeStyle] draws (TopViewDrawer's first argument). */
typealias ShapeKind = VehicleOutline

/** The lane-line colour a [ShapeStyle] draws with (TopViewDrawer's second argument). */
typealias ColorKind = MarkerPalette

/** The style's silhouette ([ShapeStyle.sekil]). */
val ShapeStyle.shape: ShapeKind get() = sekil

/** The style's colour ([ShapeStyle.renk]). */
val ShapeStyle.color: ColorKind get() = renk
