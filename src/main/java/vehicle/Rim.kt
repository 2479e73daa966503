package vehicle

/** The rim colour of the look editor ("gr.jant."): WheelType. */
typealias Rim = app.trip.WheelType
