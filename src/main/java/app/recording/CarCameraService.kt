// STAND-IN for the car's own camera service (AVM "avm:N" channels and the SL7 mosaic "sl7:..."):
// it is not a public Android API and nothing in the tree shows how it is reached. A run or test
// sets [opener]; with nothing set, opening such a source fails with "kaynakYok".
package app.recording

import android.graphics.SurfaceTexture

object CarCameraService {
    /** Starts the car camera [source] drawing into the texture; the result stops it. */
    @Volatile
    var opener: ((source: String, texture: SurfaceTexture) -> AutoCloseable)? = null

    /** Frame size the car service delivers for [source]; the SL7 mosaic is a 2x2 grid of 640x480. */
    fun frameSize(source: String): android.util.Size =
        if (source.startsWith("sl7:") || source.startsWith("karma:")) android.util.Size(1280, 960) else android.util.Size(1280, 720)

    fun open(source: String, texture: SurfaceTexture): AutoCloseable =
        (opener ?: throw IllegalStateException("kaynakYok"))(source, texture)
}
