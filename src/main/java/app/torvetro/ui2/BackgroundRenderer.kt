/*
 * Draws an animated full-screen shader background on a GLSurfaceView's render thread.
 * onSurfaceCreated builds the program from an inline vertex shader and the fragment source in the
 * arka_plan.frag asset, binds the triangle and caches uniform locations. onSurfaceChanged records
 * the size, and onDrawFrame uploads size, elapsed time, the volatile inputs and three colours
 * before drawing. If compiling or linking fails, programId stays 0 and each frame only clears to
 * the first gradient colour.
 */
package app.torvetro.ui2

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.SystemClock
import android.util.Log
import graphics.ColorValue
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class BackgroundRenderer(
    private val context: Context,
) : GLSurfaceView.Renderer {
    /**
     * Written from other threads and read by the GL thread each frame; it is passed unchanged as
     * the integer uniform K.
     */
    @Volatile var keyState: Int = 0
    @Volatile var hizInput: Float = 0f
    @Volatile var gucInput: Float = 0f
    /**
     * Only the reference is volatile, so publish a change by assigning a new list; entries 0 to 2
     * feed C0 to C2.
     */
    @Volatile var gradientColors: List<androidx.compose.ui.graphics.Color> =
        listOf(
            ColorValue(ColorValue.unset),
            ColorValue(ColorValue.unset),
            ColorValue(ColorValue.unset),
        )

    // A single triangle that covers the whole viewport.
    private val vertexBuffer =
        ByteBuffer.allocateDirect(6 * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer().apply {
                // Clip-space corners (-1,-1), (3,-1) and (-1,3): the clipped triangle fills the
                // whole [-1,1] square, and its 6 floats use the 24 allocated bytes.
                put(
                    floatArrayOf(
                        -1f, -1f,
                        3f, -1f,
                        -1f, 3f,
                    ),
                )
                // Rewinds after put so that glVertexAttribPointer reads from the first float
                // rather than past the sixth.
                position(0)
            }
    /**
     * 0 means there is no usable program, and onDrawFrame checks it to choose the clear-only path.
     */
    private var programId: Int = 0
    private val uniformLocations = HashMap<String, Int>()
    /**
     * Sent as the R uniform; it stays 1 by 1 until onSurfaceChanged runs.
     */
    private var viewWidth: Int = 1
    private var viewHeight: Int = 1
    private val startTime = SystemClock.elapsedRealtime()

    override fun onSurfaceCreated(
        gl: GL10?,
        config: EGLConfig?,
    ) {
        // When the EGL context is recreated, onSurfaceCreated runs again, so the asset is read and
        // the whole setup rebuilt.
        val baseFragment = context.assets.open("arka_plan.frag").bufferedReader().use { it.readText() }
        programId = GLES20.glCreateProgram()
        val vertexShader =
            compileShader(GLES20.GL_VERTEX_SHADER, "attribute vec2 p; void main(){ gl_Position = vec4(p,0.,1.); }")
        val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, baseFragment)
        // Frees whichever shader did compile, along with the program, and leaves programId at 0.
        if (vertexShader == 0 || fragmentShader == 0) {
            if (vertexShader != 0) GLES20.glDeleteShader(vertexShader)
            if (fragmentShader != 0) GLES20.glDeleteShader(fragmentShader)
            GLES20.glDeleteProgram(programId)
            programId = 0
            return
        }

        GLES20.glAttachShader(programId, vertexShader)
        GLES20.glAttachShader(programId, fragmentShader)
        GLES20.glLinkProgram(programId)
        // Deleting after the link only flags the shaders; GL frees them when the program is
        // deleted.
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)

        val linkStatus = IntArray(1)
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0)
        if (linkStatus[0] == 0) {
            Log.e("TorvetroArkaPlan", GLES20.glGetProgramInfoLog(programId))
            GLES20.glDeleteProgram(programId)
            programId = 0
            return
        }

        // This is the only program, so it stays current for every later frame.
        GLES20.glUseProgram(programId)
        val position = GLES20.glGetAttribLocation(programId, "p")
        GLES20.glEnableVertexAttribArray(position)
        // Two floats per vertex, and stride 0 means tightly packed.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer)
        // A uniform the shader lacks gets -1, and glUniform calls ignore that location.
        listOf("R", "T", "K", "HIZ", "GUC", "C0", "C1", "C2").forEach { uniform ->
            uniformLocations[uniform] = GLES20.glGetUniformLocation(programId, uniform)
        }
    }

    override fun onSurfaceChanged(
        gl: GL10?,
        width: Int,
        height: Int,
    ) {
        viewWidth = width
        viewHeight = height
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        if (programId == 0) {
            // An empty color list falls back to ColorValue.unset.
            val color = ColorValue(gradientColors.firstOrNull()?.value?.toLong() ?: ColorValue.unset)
            GLES20.glClearColor(color.red, color.green, color.blue, 1f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            return
        }

        GLES20.glUniform2f(uniformLocations["R"]!!, viewWidth.toFloat(), viewHeight.toFloat())
        // Seconds since construction; for example, 2500 ms elapsed gives 2.5.
        GLES20.glUniform1f(uniformLocations["T"]!!, (SystemClock.elapsedRealtime() - startTime) / 1000f)
        GLES20.glUniform1i(uniformLocations["K"]!!, keyState)
        // Clamped to 0..1; for example, 70 gives 0.5 and 200 gives 1.
        GLES20.glUniform1f(uniformLocations["HIZ"]!!, (hizInput / 140f).coerceIn(0f, 1f))
        // 195 gives 0.5, and any negative input gives 0.
        GLES20.glUniform1f(uniformLocations["GUC"]!!, (gucInput / 390f).coerceIn(0f, 1f))

        // A list shorter than three pads the missing slots with ColorValue.unset.
        listOf("C0", "C1", "C2").forEachIndexed { index, name ->
            val color = gradientColors.getOrElse(index) { ColorValue(ColorValue.unset) }
            GLES20.glUniform3f(uniformLocations[name]!!, color.red, color.green, color.blue)
        }

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 3)
    }

    private fun compileShader(
        type: Int,
        source: String,
    ): Int =
        GLES20.glCreateShader(type).also { shader ->
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
            // The return inside the inline also exits compileShader itself, so callers get 0 on
            // failure.
            if (status[0] == 0) {
                Log.e("TorvetroArkaPlan", GLES20.glGetShaderInfoLog(shader))
                GLES20.glDeleteShader(shader)
                return 0
            }
        }

}
