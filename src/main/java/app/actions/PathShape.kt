package app.actions

/** A drawn detection zone (whether it adds or cuts out, and its points), under the name the route editor uses. */
typealias PathShape = app.recording.Shape
