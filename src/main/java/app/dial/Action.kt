package app.dial

/** Line join of a stroke; [key] is the dial file keyword. */
enum class Action(val key: String) {
    MITER("miter"),
    ROUND("round"),
    BEVEL("bevel"),
}
