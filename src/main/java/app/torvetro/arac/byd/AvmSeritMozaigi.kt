/*
 * Takes frames written to girdi as one wide strip texture and redraws them onto the target
 * SurfaceTexture as four quarter-wide slices in a 2×2 grid. The constructor blocks until its own
 * handler thread has created the EGL context, drawer, external texture and strip SurfaceTexture.
 * Each new frame then runs kareGeldi on that same thread, where the context is current. birak
 * stops drawing, tears everything down on that thread, then releases the target surface and quits
 * the thread.
 */
package app.torvetro.arac.byd

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.GlRectDrawer
import livekit.org.webrtc.GlUtil
import livekit.org.webrtc.ThreadUtils
import app.support.DiagnosticLog

/**
 * 5120×960'lık AVM şeridini dört eşit dilime ayırır ve dilimleri hedef yüzeye 2×2 ızgara
 * olarak çizer. Tüm GL işleri kendi iş parçacığında, kendi EGL bağlamıyla yürür.
 */
class AvmSeritMozaigi(
    hedef: SurfaceTexture,
    private val genislik: Int,
    private val yukseklik: Int,
) {
    /** Şeridin yazılacağı girdi yüzeyi. */
    lateinit var girdi: Surface
        private set

    private val ip = HandlerThread("TorvetroAvmSerit").apply { start() }
    private val isleyici = Handler(ip.looper)
    private val hedefYuzey = Surface(hedef)

    private lateinit var egl: EglBase
    private lateinit var cizici: GlRectDrawer
    private var doku = 0
    private lateinit var serit: SurfaceTexture

    private val donusum = FloatArray(16)
    private val dilim = FloatArray(16)
    private val bilesik = FloatArray(16)

    /**
     * birak writes this from any thread and the GL thread reads it, so frames that arrive during
     * shutdown are dropped.
     */
    @Volatile
    private var kapali = false

    init {
        ThreadUtils.invokeAtFrontUninterruptibly(isleyici, Runnable {
            egl = EglBase.create(null, EglBase.CONFIG_PLAIN)
            egl.createSurface(hedefYuzey)
            egl.makeCurrent()
            cizici = GlRectDrawer()
            doku = GlUtil.generateTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
            serit = SurfaceTexture(doku).apply {
                setDefaultBufferSize(SERIT_GENISLIK, SERIT_YUKSEKLIK)
                setOnFrameAvailableListener({ kareGeldi() }, isleyici)
            }
            girdi = Surface(serit)
        })
    }

    /**
     * Runs on the GL thread once per incoming frame; any error is logged and that frame is
     * skipped.
     */
    private fun kareGeldi() {
        if (kapali) return
        try {
            serit.updateTexImage()
            serit.getTransformMatrix(donusum)
            GLES20.glClearColor(0f, 0f, 0f, 1f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            val yarimG = genislik / 2
            val yarimY = yukseklik / 2
            for ((i, slot) in YERLESIM.withIndex()) {
                // Şeridin (slot/4 .. (slot+1)/4) aralığındaki dilimi tuvalin çeyreğine oturt.
                Matrix.setIdentityM(dilim, 0)
                // Translate then scale maps u to u/4 + slot/4. For slot 2, u from 0 to 1 becomes
                // 0.5 to 0.75, the third 1280-pixel slice of the 5120-wide strip, before the
                // SurfaceTexture transform is applied.
                Matrix.translateM(dilim, 0, slot / 4f, 0f, 0f)
                Matrix.scaleM(dilim, 0, 1f / 4, 1f, 1f)
                Matrix.multiplyMM(bilesik, 0, donusum, 0, dilim, 0)
                // The viewport origin is bottom-left. With a 1280×720 target (halves 640×360), i =
                // 0 and 1 land at (0,360) and (640,360) on the top row, and i = 2 and 3 land at
                // (0,0) and (640,0).
                val x0 = if (i % 2 == 0) 0 else yarimG
                val y0 = if (i < 2) yarimY else 0
                cizici.drawOes(doku, bilesik, genislik, yukseklik, x0, y0, yarimG, yarimY)
            }
            egl.swapBuffers(System.nanoTime())
        } catch (t: Throwable) {
            DiagnosticLog.hataKaydet("avmSerit", t)
        }
    }

    fun birak() {
        kapali = true
        // Runs on the GL thread, where the context is current, and waits for it. The listener is
        // cleared first so no more frame callbacks arrive, and each step is wrapped so one failure
        // does not skip the rest.
        ThreadUtils.invokeAtFrontUninterruptibly(isleyici, Runnable {
            runCatching { serit.setOnFrameAvailableListener(null) }
            runCatching { girdi.release() }
            runCatching { serit.release() }
            runCatching { cizici.release() }
            runCatching { GLES20.glDeleteTextures(1, intArrayOf(doku), 0) }
            runCatching { egl.release() }
        })
        // Released only after the EGL surface built on it is gone.
        runCatching { hedefYuzey.release() }
        ip.quitSafely()
    }

    companion object {
        const val SERIT_GENISLIK = 5120
        const val SERIT_YUKSEKLIK = 960
        const val DILIM_SAYISI = 4
        const val SERIT_KANALI = 0

        /** Şeritteki dilimlerin ızgara hücrelerine sırası. */
        val YERLESIM = intArrayOf(0, 1, 2, 3)
    }
}
