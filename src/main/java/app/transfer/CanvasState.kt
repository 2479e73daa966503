package app.transfer

import app.trip.UnitSelection
import java.time.ZoneId
import org.json.JSONObject

/** What a clip overlay's readings are formatted with: language code, time zone and display units. */
class CanvasState internal constructor(
    val language: String,
    val zone: ZoneId,
    internal val units: UnitSelection,
) {
    /** A measurement sample built by app.sync.MeasurementBatcher (which imports this name), null for an overlay's state. */
    var sample: JSONObject? = null
        private set

    /** The value digests per command the [sample] was built from; MeasurementBatcher.restore adds them to the sent ones. */
    var digests: Map<String, String> = emptyMap()
        private set

    /** The digests of the raw (non-command) values in the [sample]. */
    var rawDigests: Map<String, String> = emptyMap()
        private set

    /** A built measurement batch: the sample with its digests (language, zone and units stay the defaults). */
    constructor(sample: JSONObject, digests: Map<String, String>, rawDigests: Map<String, String>) :
        this("", ZoneId.systemDefault(), UnitSelection()) {
        this.sample = sample
        this.digests = digests
        this.rawDigests = rawDigests
    }
}
