package app.dial

/** A colour in a dial design: a fixed ARGB value, a theme role, or a day/night pair. */
abstract class Color2

/** A fixed colour, ARGB. */
data class Color2Value(val argb: Long) : Color2()

/** A colour taken from the dial's theme for [key]. */
data class ExitData(val key: SegmentKey) : Color2()

/**
 * Theme colour roles a design can name with "$role". The order matters: DialParser resolves
 * ordinal 6 (text) and 8 (background) to fixed colours for its contrast check.
 */
enum class SegmentKey(val key: String) {
    MODE("\$mode"),
    SECONDARY("\$secondary"),
    TERTIARY("\$tertiary"),
    SIGNAL("\$signal"),
    WARNING("\$warning"),
    BRAKE("\$brake"),
    TEXT("\$text"),
    TEXT_DIM("\$text_dim"),
    BACKGROUND("\$background"),
}
