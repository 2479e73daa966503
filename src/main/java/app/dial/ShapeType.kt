package app.dial

/** The track of a scale. */
enum class ShapeType(val key: String) {
    ARC("arc"),
    LINE("line"),
    PATH("path"),
}
