package ekran

/** How the app wants to take the screen. */
enum class EkranModu {
    /** A full-screen page over everything (for example the install confirmation). */
    TAM_EKRAN,
}
