package app.transfer

/**
 * Screen-share quality the phone names in "kalite" (ekranBaslat / ekranKalite).
 * Stand-in: the names the phone sends appear nowhere in the tree; these three are a
 * self-consistent set (unknown names are refused by CommandParser through [allowed]).
 */
enum class QualityProfile(val quality: String) {
    DUSUK("dusuk"),
    ORTA("orta"),
    YUKSEK("yuksek");

    companion object {
        /** Profile used when the start request names none. */
        @JvmStatic
        val defaults: QualityProfile = ORTA

        /** Names accepted in a request. */
        @JvmStatic
        val allowed: Set<String> = entries.map { it.quality }.toSet()

        /** The profile of [name]; a name not known gives [defaults]. */
        @JvmStatic
        fun fromName(name: String?): QualityProfile = entries.firstOrNull { it.quality == name } ?: defaults
    }
}
