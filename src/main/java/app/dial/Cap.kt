package app.dial

/** Line end of a stroke; [key] is the dial file keyword. */
enum class Cap(val key: String) {
    BUTT("butt"),
    ROUND("round"),
    SQUARE("square"),
}
