package app.torvetro.arac.gosterge

/**
 * One event-log record about this app's process that CrashEventParser picks as the shutdown reason:
 * its time, the event tag (am_kill, am_crash, fatal_exception ...), the reason / exception label,
 * the oom adj (-9999 when the event has none), the process name and pid.
 */
class CrashEvent(
    @JvmField val timeMs: Long,
    @JvmField val kind: String,
    @JvmField val label: String,
    @JvmField val adj: Int,
    @JvmField val process: String,
    @JvmField val pid: Int,
) {
    // The same fields under the names the shutdown report (DeviceDiagnostics) writes.
    val timestampMs: Long get() = timeMs
    val event: String get() = kind
    val reason: String get() = label
}
