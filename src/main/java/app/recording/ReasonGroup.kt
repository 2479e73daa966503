package app.recording

/** One badge group of recording reasons: the reason type and, for "nobet", its sub-types. */
data class ReasonGroup(val badge: String, val subTypes: List<String>) {
    fun subReasons(): List<String> = subTypes
}
