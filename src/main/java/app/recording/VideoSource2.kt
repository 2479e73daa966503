package app.recording

import android.graphics.SurfaceTexture
import app.transfer.FrameSinkDispatcher

/**
 * A frame source (the Kotlin form of VideoSource2.java, which stays out of the build: a Kotlin
 * class cannot implement the Java view of suspend members). [attachTexture] starts delivering frames
 * into the texture, [capture] stops and releases the source. Implemented by [DashCamSource] and
 * [CameraSessionHolder].
 */
interface VideoSource2 {
    val width: Int

    val height: Int

    val rotation: Int

    fun setRotation(rotation: Int)

    suspend fun attachTexture(texture: SurfaceTexture)

    suspend fun capture()

    fun getId(): String?

    fun getName(): String?

    fun isSupported(mode: Int): Boolean

    fun setListener(listener: FrameSinkDispatcher?)
}
