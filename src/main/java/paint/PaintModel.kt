package paint

/** The car whose paint the look editor shows: ModelInfo (model and the chosen paint key, boya). */
typealias PaintModel = app.trip.ModelInfo
