package app.torvetro.ui

/** The home screen's scene: standing, moving, or the on-road view; [key] is its saved and text key. */
enum class MovementKind(val key: String) {
    DURAGAN("duragan"),
    HAREKETLI("hareketli"),
    YOLDA("yolda"),
}
