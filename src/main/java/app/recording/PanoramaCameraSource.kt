package app.recording

import android.content.Context

/**
 * A panorama (AVM) camera as a recording source: [cameraIndex] is its channel ("avm:" plus the
 * index is its source key) and [frameRate] the first frame rate asked of PanoramaKamera.
 * [AvmStreamStarter] opens it onto a surface.
 */
class PanoramaCameraSource(
    @JvmField val context: Context,
    @JvmField val cameraIndex: Int,
    @JvmField val frameRate: Int,
)
