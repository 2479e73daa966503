package app.dial

/** Direction in which a reveal fills its element. */
enum class Direction(val key: String) {
    LEFT_TO_RIGHT("right"),
    RIGHT_TO_LEFT("left"),
    TOP_TO_BOTTOM("down"),
    BOTTOM_TO_TOP("up"),
    PATH("path"),
}
