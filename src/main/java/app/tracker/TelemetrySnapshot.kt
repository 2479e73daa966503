package app.tracker

/** Zuletzt per `/tlm/get_telemetry` gelesene Werte: kalibrierter Verbrauch (`calib_ref_cons`), Verbindungsstatus und Zeitpunkt. */
data class TelemetrySnapshot(
    val calibRefCons: Double?,
    val connected: Boolean?,
    val timestampMs: Long,
) {
    /**
     * Either value is null when the response lacked it.
     */
    override fun toString() = "Geri(kalibWhKm=$calibRefCons, baglanti=$connected, zamanMs=$timestampMs)"
}
