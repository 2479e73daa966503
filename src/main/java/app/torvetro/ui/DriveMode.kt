package app.torvetro.ui

/** The home screen's layout groups; each keeps its own card list and section. */
enum class DriveMode {
    PARK,
    SURUS,
    SARJ;

    companion object {
        /** Every group, in declaration order. */
        val all: List<DriveMode> get() = entries
    }
}
