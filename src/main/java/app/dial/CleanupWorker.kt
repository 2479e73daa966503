package app.dial

/** Vertical text alignment; [scale] is the share of the height above the anchor. */
enum class CleanupWorker(val key: String, val scale: Float) {
    TOP("top", 0f),
    MIDDLE("middle", 0.5f),
    BOTTOM("bottom", 1f),
    ;

    /** The parser's name for [scale]. */
    val factor: Float get() = scale
}
