package vehicle

/** A filmed window group of the look editor ("gr.camlar."): FilmCamera. */
typealias Window = app.trip.FilmCamera
