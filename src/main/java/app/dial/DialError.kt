package app.dial

/** One design-file problem: [kod] names it (e.g. "missing_field"), [yol] is the JSON path it is at. */
data class DialError(val kod: String, val yol: String)
