package app.recording

/** The recording warning on show: since when ([startMs]), its code ([reason]) and, for "izin", the missing permissions. */
data class PermissionWarning(val startMs: Long, val reason: String, val missingPermissions: List<String>)

/**
 * RecordGuard's debounce state (the Kotlin twin of PendingState, whose raw seenKeys set Kotlin cannot add Strings to):
 * a code counts once it stayed [debounceMs] (one minute, as PendingState.timeoutMs), the codes already reported, and
 * the last power state seen.
 */
class PrerollGuard {
    val debounceMs: Long = 60_000L
    val seenKeys: HashSet<String> = HashSet()
    var key: String? = null
    var pendingOn: Boolean? = null
    var lastSeenMs: Long = 0L
    var confirmed: Boolean = false
}

/** The recording condition mask (bits 1 park, 4 driving, 8 always) the warning check tests. */
val RecordingSettings.preRecord: Int get() = conditionCode
