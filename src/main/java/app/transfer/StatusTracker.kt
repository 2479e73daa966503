package app.transfer

import app.rssi.observer.AutomationInput
import app.rssi.observer.Decision

/**
 * Derives the transfer status from [AutomationInput] and tracks when searching started.
 */
class StatusTracker {
    val kind: Int
    var since: Long = 0L
    var lastStatus: String? = null

    constructor() {
        kind = 2
    }

    constructor(since: Long, lastStatus: String?, kind: Int) {
        this.kind = kind
        this.since = since
        this.lastStatus = lastStatus
    }

    /** As a clip list cursor (kind 1): time of the last listed clip. */
    val ts: Long get() = since

    /** As a clip list cursor (kind 1): code of the last listed clip. */
    val kod: String get() = lastStatus.orEmpty()

    /** The clip list cursor's time and code (CommandRunner.cursor): [since] and [lastStatus]. */
    val time: Long get() = since
    val code: String get() = lastStatus.orEmpty()

    /**
     * Blockers are checked in order and the first match wins. For example, a disabled setting is
     * reported even if Bluetooth is also off.
     */
    fun evaluateStatus(input: AutomationInput, debounceMillis: Long, now: Long): Decision {
        val blocker = when {
            !input.settingsOn -> "ayarKapali"
            !input.ready -> "telefonSecilmedi"
            !input.flowActive -> "akisYok"
            !input.vehicleOff -> "aracAcik"
            input.btOn != true -> "bluetoothKapali"
            input.connected == true -> "bagli"
            input.connected == null -> "durumBilinmiyor"
            input.energyLimit -> "parkSiniri"
            else -> null
        }
        // An unknown connection state returns the previous status and leaves since and lastStatus
        // unchanged.
        if (blocker == "durumBilinmiyor") return Decision(false, lastStatus!!, false, false)
        val status = blocker ?: "ariyor"
        // lastStatus must already be set here; null throws NullPointerException.
        val wasSearching = lastStatus!! == "ariyor"
        lastStatus = status
        if (blocker != null) {
            since = -1L
            // Any blocker resets since to -1. The fourth flag is true only when a search has just
            // ended.
            return Decision(false, status, false, wasSearching)
        }
        // The debounce restarts after a reset, when the clock has gone backwards, or once
        // debounceMillis has passed. With since=1000 and a debounce of 500, now=1600 expires and
        // moves since to 1600, while now=1200 does not expire.
        val debounceExpired = since < 0 || (now - since).let { it < 0L || it >= debounceMillis }
        if (debounceExpired) since = now
        // The third flag is true only on entering the searching state.
        return Decision(debounceExpired, status, !wasSearching, false)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 1 formats as since_status, for example "1600_ariyor".
            1 -> "${since}_$lastStatus"
            else -> super.toString()
        }
    }
}
