// STAND-IN for the car's own camera service (AVM "avm:N" channels and the SL7 mosaic "sl7:..."): it is not a public
// Android API and nothing in the tree shows how it is reached. It answers from the car as the app knows it: the car
// has 360 cameras when its probed profile says so (YetenekDeposu: the camera order the car's system reports,
// "vehicle.config.cam_sort"), and then such a source opens. The picture comes from [opener] when a run or test sets
// one; the stand-in car has no picture, so without one the source opens and gives no frames. A car without 360
// cameras refuses with "kaynakYok".
package app.recording

import android.graphics.SurfaceTexture
import app.torvetro.arac.byd.YetenekDeposu

object CarCameraService {
    /** Starts the car camera [source] drawing into the texture; the result stops it. */
    @Volatile
    var opener: ((source: String, texture: SurfaceTexture) -> AutoCloseable)? = null

    /** The car's 360 cameras can be opened: its profile lists them, or a picture source is set. */
    fun available(): Boolean = opener != null || YetenekDeposu.guncel.yetenekler.kamera360

    /** Frame size the car service delivers for [source]; the SL7 mosaic is a 2x2 grid of 640x480. */
    fun frameSize(source: String): android.util.Size =
        if (source.startsWith("sl7:") || source.startsWith("karma:")) android.util.Size(1280, 960) else android.util.Size(1280, 720)

    fun open(source: String, texture: SurfaceTexture): AutoCloseable {
        opener?.let { return it(source, texture) }
        if (!YetenekDeposu.guncel.yetenekler.kamera360) throw IllegalStateException("kaynakYok")
        return AutoCloseable {}
    }
}
