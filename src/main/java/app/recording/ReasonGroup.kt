package app.recording

/** One badge group of recording reasons: the reason type and, for "nobet", its sub-types. */
data class ReasonGroup(val badge: String, val subTypes: List<String>) {
    fun subReasons(): List<String> = subTypes

    /** The badge's text key part ("kk.rozet.<key>"). */
    val key: String get() = badge
}
