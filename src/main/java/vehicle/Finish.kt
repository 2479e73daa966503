package vehicle

/** The paint surface of the look editor ("gr.yuzey."): SurfaceType. */
typealias Finish = app.trip.SurfaceType
