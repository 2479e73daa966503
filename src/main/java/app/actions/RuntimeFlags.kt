package app.actions

/**
 * Mobile-data state shared by the vehicle command executor and the settings switch: [active] and
 * [lastCheckMs] are written together under this object's monitor ([lock] is the same monitor);
 * [lastUpdateMs] is the elapsed-realtime start of the last mobile-data recovery (0 = none).
 */
object RuntimeFlags {
    val lock: Any get() = this

    @Volatile
    var active: Boolean = false

    @Volatile
    var lastCheckMs: Long = 0L

    @Volatile
    var lastUpdateMs: Long = 0L
}
