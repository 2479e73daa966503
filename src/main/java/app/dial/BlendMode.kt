package app.dial

/** How an element is blended over what is drawn below it. */
enum class BlendMode(val key: String) {
    NORMAL("normal"),
    MULTIPLY("multiply"),
    SCREEN("screen"),
    ADD("add"),
}
