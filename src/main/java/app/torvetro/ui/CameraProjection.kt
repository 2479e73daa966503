package app.torvetro.ui

import kotlin.math.cos
import kotlin.math.sin

/**
 * Dünya koordinatlarını ekran uzayına (0..1) izdüşüren perspektif kamera.
 */
class CameraProjection(
    eye: FloatArray,
    lookAt: FloatArray,
    private val focalLength: Float,
    /** En-boy oranıyla çarpılıp ekran y'sine eklenen dikey kaydırma. */
    private val verticalOffset: Float,
) {
    /**
     * Vertical extent is 36 / 1.7777778 ≈ 20.25.
     */
    private val sensorWidth = 18f + 18f // dikey yükseklik = sensorWidth / aspectRatio
    private val originX = eye[0]
    private val originY = eye[1]
    private val originZ = eye[2]
    private val aspectRatio = 1.7777778f
    private val forwardAxis = normalize(floatArrayOf(lookAt[0] - eye[0], lookAt[1] - eye[1], lookAt[2] - eye[2]))
    /**
     * The view direction must not be parallel to world z, or this cross product is zero.
     */
    private val rightAxis = normalize(crossProduct(forwardAxis, floatArrayOf(0f, 0f, 1f)))
    /**
     * Right and forward are unit and perpendicular, so this is already unit length.
     */
    private val upAxis = crossProduct(rightAxis, forwardAxis)

    /** Dünya noktasının ekran koordinatlarını [out] dizisine [i]'den başlayarak yazar.
     *  Nokta kameranın önünde yeterince uzakta değilse false döner. */
    fun projectPoint(x: Float, y: Float, z: Float, out: FloatArray, i: Int): Boolean {
        val dx = x - originX
        val dy = y - originY
        val dz = z - originZ
        val say = forwardAxis[0] * dx + forwardAxis[1] * dy + forwardAxis[2] * dz
        // Points behind the camera or closer than 0.5 along the view axis are rejected before
        // dividing by depth.
        if (say < 0.5f) return false
        val si = rightAxis[0] * dx + rightAxis[1] * dy + rightAxis[2] * dz
        val sj = upAxis[0] * dx + upAxis[1] * dy + upAxis[2] * dz
        // For example, with focal length 34 and si/say = 0.2, x = 0.5 + 34 × 0.2 / 36 ≈ 0.689.
        out[i] = 0.5f + focalLength * (si / say) / sensorWidth
        // Ekran y'si aşağı artar; yukarı ekseni ters çevrilir.
        out[i + 1] =
            1f -
                (0.5f + focalLength * (sj / say) / (sensorWidth / aspectRatio) - verticalOffset * aspectRatio)
        // On false, out is left unchanged. Otherwise out must have room at i and i + 1.
        return true
    }

    companion object {
        /** Hedefe 8.8 birim uzaktan, 38° yatay ve 5.5° dikey açıyla bakan kamera. */
        private val frontView = CameraProjection(
            eye = run {
                val yawRad = 0.6632251157578452
                val pitchRad = 0.09599310885968812
                // The offsets equal lookAt, so the 8.8 distance is measured from the target.
                floatArrayOf(
                    (cos(pitchRad) * cos(yawRad) * 8.8 + 0.15f).toFloat(),
                    (cos(pitchRad) * -sin(yawRad) * 8.8).toFloat(),
                    (sin(pitchRad) * 8.8 + 0.75f).toFloat(),
                )
            },
            lookAt = floatArrayOf(0.15f, 0f, 0.75f),
            focalLength = 34f,
            verticalOffset = -0.06f,
        )
        /**
         * Every access returns the one instance built with the companion.
         */
        val frontCamera: CameraProjection
            get() = frontView

        /** Hedefin -y yönünde 8 birim uzağından, aynı yükseklikten bakan kamera. */
        private val topView = CameraProjection(
            eye = floatArrayOf(0f, -8f, 1.2f),
            lookAt = floatArrayOf(0f, 0f, 1.2f),
            focalLength = 26.81f,
            verticalOffset = -0.0358f,
        )
        val topCamera: CameraProjection
            get() = topView
    }
}
