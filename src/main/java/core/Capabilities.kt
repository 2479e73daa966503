package core

/** Whether the composite (karma) camera can run here: it needs the second camera stream (API 28+). */
object Capabilities {
    fun isAvailable(): Boolean = android.os.Build.VERSION.SDK_INT >= 28
}
