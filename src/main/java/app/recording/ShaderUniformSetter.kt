/*
 * Serves as the shader drawer's callback. On each new shader it looks up nine uniform locations in
 * a fixed order. Before each draw it turns off the swap interval once per new EGL surface, runs
 * onReady and uploads uniformState, the input size and cornerStrength. yeniShader must run before
 * hazirla, and uniformState must be set, or the !! checks throw.
 */
package app.recording

import android.opengl.EGL14
import android.opengl.EGLSurface
import android.opengl.GLES20
import app.transfer.DeferredAction
import livekit.org.webrtc.GlShader
import livekit.org.webrtc.YoldasShaderCizici

class ShaderUniformSetter : YoldasShaderCizici.Geri {
	@Volatile var onReady: DeferredAction<*>? = null
	@Volatile @JvmField var uniformState: Transform? = null
	@Volatile var cornerStrength: Float = 0f

	@JvmField var uniformLocations: IntArray? = null

	override fun yeniShader(s: GlShader) {
		uniformLocations = listOf(
			"yd_bolge", "yd_guc", "yd_odak", "yd_ters", "yd_zoom", "yd_yatay",
			"yd_dikey", "yd_alan", "yd_kose",
		).map(s::getUniformLocation).toIntArray()
	}

	private var lastSurface: EGLSurface? = null

	override fun hazirla(
		s: GlShader,
		dokuMatrisi: FloatArray,
		frameWidth: Int,
		frameHeight: Int,
		inputWidth: Int,
		inputHeight: Int,
	) {
		// Yeni cizim yuzeyine gecildiginde swap interval 0 yapilir (VSync kapali).
		runCatching {
			val surface = EGL14.eglGetCurrentSurface(0x3059)
			// Comparing with lastSurface makes eglSwapInterval run only when the surface changes,
			// not every frame.
			if (surface != EGL14.EGL_NO_SURFACE && surface != lastSurface) {
				lastSurface = surface
				EGL14.eglSwapInterval(EGL14.eglGetCurrentDisplay(), 0)
			}
		}
		onReady?.invoke()
		val seed = uniformState!!
		val locations = uniformLocations!!
		// Index order matches the name list in yeniShader, so any change to one must be made in
		// the other.
		GLES20.glUniform4f(
			locations[0], seed.region.left, seed.region.top, seed.region.result, seed.region.height,
		)
		GLES20.glUniform1f(locations[1], seed.correction.power)
		GLES20.glUniform1f(locations[2], seed.correction.focus)
		GLES20.glUniform1f(locations[3], seed.correction.inverseHalfAngle)
		GLES20.glUniform1f(locations[4], seed.correction.zoom)
		GLES20.glUniform1f(locations[5], if (seed.horizontal) 1f else 0f)
		GLES20.glUniform1f(locations[6], if (seed.vertical) 1f else 0f)
		// yd_alan gets the input size, not the frame size.
		GLES20.glUniform2f(locations[7], inputWidth.toFloat(), inputHeight.toFloat())
		GLES20.glUniform1f(locations[8], cornerStrength)
	}
}
