package app.dial

/** Horizontal text alignment; [factor] is the share of the width left of the anchor. */
enum class Alignment(val key: String, val factor: Float) {
    LEFT("left", 0f),
    CENTER("center", 0.5f),
    RIGHT("right", 1f),
}
