package app.dial

/**
 * Typeface a dial design names in a text style ("font"). Stand-in key set: the design files are not
 * in the tree; "sans" is the parser's default and the app's own typeface.
 */
enum class FontType(val key: String) {
    SANS("sans"),
}
