package app.dashboard

import android.content.Context

/**
 * Publishes a freshly built dial packet to the widget file (the names ContextCollector's kind 0 calls: a change it
 * watches makes the widget follow the current state without waiting for the next push).
 */
object ArtworkLoader {
    /** [WidgetUpdater.publishState]. */
    @JvmStatic
    fun load(context: Context, packet: DialPacket) = WidgetUpdater.publishState(context, packet)
}

/** The current dial packet built from the watched sources ([buildState]). */
object CameraHandle {
    @JvmStatic
    fun buildState(context: Context, driveMode: Int?, environment: KadranCevre?): DialPacket =
        app.dashboard.buildState(context, driveMode, environment)
}
