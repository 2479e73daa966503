/*
 * Copies projection settings into six shader uniforms each time a frame is prepared. For each new
 * shader, yeniShader must run before hazirla, because hazirla indexes the location array that
 * yeniShader fills. settings must be set before then, because hazirla dereferences it with !!.
 */
package app.recording

import android.opengl.GLES20
import livekit.org.webrtc.GlShader
import livekit.org.webrtc.YoldasShaderCizici

/** Projeksiyon ayarlarını shader uniform'larına aktarır. */
class ShaderUniformWriter : YoldasShaderCizici.Geri {
    @Volatile @JvmField var settings: ProjectionSettings? = null
    @JvmField var uniformLocations = intArrayOf()

    override fun hazirla(s: GlShader, dokuMatrisi: FloatArray, x: Int, y: Int, width: Int, height: Int) {
        val projectionSettings = settings!!
        val uniformLocations = uniformLocations

        // When the height is zero or negative, the aspect ratio falls back to 4:3, which avoids
        // dividing by zero.
        val girisOran = if (height > 0) width.toFloat() / height else 4f / 3f

        GLES20.glUniform1f(uniformLocations[0], girisOran)
        // Values are clamped before upload, so a near of 3.0 is sent as 2.5.
        GLES20.glUniform1f(uniformLocations[1], projectionSettings.near.coerceIn(0.7f, 2.5f))
        GLES20.glUniform1f(uniformLocations[2], projectionSettings.result.coerceIn(-0.5f, 0.5f))
        GLES20.glUniform1f(uniformLocations[3], projectionSettings.correction.coerceIn(0.0f, 1.0f))
        GLES20.glUniform1f(uniformLocations[4], if (projectionSettings.mirror) 1f else 0f)
        GLES20.glUniform1f(uniformLocations[5], 2.6179938f)
    }

    override fun yeniShader(s: GlShader) {
        // The order of these names fixes the indices 0 to 5 that hazirla uses.
        uniformLocations = listOf("yd_oran", "yd_yakin", "yd_ufuk", "yd_duz", "yd_ayna", "yd_aci")
            .map(s::getUniformLocation)
            .toIntArray()
    }
}
