package session

/** Set while a remote session keeps the car busy, so the cluster helper is not treated as idle. */
object SessionMonitor {
    @JvmField
    @Volatile
    var busy = false
}
