package app.recording

/** The probe state rules of ProbeStatus.kt, as Dl5BmmRule and CameraDiscovery call them. */
object BmmStateLogic {
    fun sourceOf(kaynak: String): BmmSource? = sourceTypeOf(kaynak)

    fun isUsable(d: ClimateState): Boolean = shouldRetry(d)

    fun encode(d: ClimateState): String = stateToString(d)

    fun decode(s: String?): ClimateState = parseState(s)

    fun nextAttempt(state: ClimateState): ClimateState? = advanceState(state)

    fun failureReason(kod: String): String? = toCameraSourceId(kod)

    fun describe(gorev: BmmSource, k: String?, sonuc: String, denemeSayisi: Int, genislik: Int, yukseklik: Int, sahip: String?): String =
        formatLogLine(gorev, k, sonuc, denemeSayisi, genislik, yukseklik, sahip = sahip ?: "")

    fun isSourceAllowed(kaynak: String, enabled: Boolean, stateOf: (BmmSource) -> ClimateState): Boolean =
        app.recording.isSourceAllowed(kaynak, enabled, stateOf)
}

typealias CameraSourceRules = BmmStateLogic
