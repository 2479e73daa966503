package app.recording

/** Kind of an overlay badge; for a kind that needsOverlay, the registration plan's badge flag decides whether it shows. */
enum class OverlayKind(val needsOverlay: Boolean) {
    ARAC_KAYDI(true),
    PARK_GOZLEMI(true),
    CANLI_IZLEME(true),
}
