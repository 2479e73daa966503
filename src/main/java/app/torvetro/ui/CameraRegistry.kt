package app.torvetro.ui

import android.content.Context

/** The car geometry frames of the current profile, looked up by turn index. */
object CameraRegistry {

    /** The frame for [index] (0..71, one per 5 degrees), or null when the geometry file has none. */
    fun find(context: Context, index: Int): PathStore? = CarGeometryLoader.loadGeometry(context, index)

    /** The camera sources found (CameraDiscovery), as the camera settings section reads them. */
    val state: kotlinx.coroutines.flow.StateFlow<app.recording.CameraInventoryState>
        get() = app.recording.CameraDiscovery.getState()

    /** Asks for a new camera scan (debounced); the section asks again when the chosen source changes. */
    fun refresh(context: Context, @Suppress("UNUSED_PARAMETER") settings: app.recording.RecordingSettings) {
        app.recording.CameraDiscovery.appContext = context.applicationContext
        app.recording.CameraDiscovery.scheduleRefresh()
    }
}
