package app.torvetro.ui

import android.content.Context

/** The car geometry frames of the current profile, looked up by turn index. */
object CameraRegistry {

    /** The frame for [index] (0..71, one per 5 degrees), or null when the geometry file has none. */
    fun find(context: Context, index: Int): PathStore? = CarGeometryLoader.loadGeometry(context, index)
}
