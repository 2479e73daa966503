package app.tracker

/** Status: Code, Zeitpunkt (ms) und HTTP-Status der letzten Übertragung sowie Anzahl gesendeter Einträge. */
data class StatusSnapshot(val lastMs: Long, val code: String, val lastHttp: Int, val sent: Int) {
    /**
     * Only the code changes; the timestamp, HTTP status and sent count carry over unchanged.
     */
    fun copyWithCode(code: String) = StatusSnapshot(lastMs, code, lastHttp, sent)

    // Reihenfolge wie in toString: code zuerst.
    override fun hashCode(): Int =
        ((code.hashCode() * 31 + lastMs.hashCode()) * 31 + lastHttp.hashCode()) * 31 + sent.hashCode()

    override fun toString() = "Durum(kod=$code, sonMs=$lastMs, sonHttp=$lastHttp, gonderilen=$sent)"
}
