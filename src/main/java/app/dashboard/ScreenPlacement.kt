package app.dashboard

/** Where a projection is placed on the dial. */
enum class ScreenPlacement(val key: String) {
    ALT("alt"),
    UST("ust"),
}
