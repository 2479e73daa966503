package app.torvetro.arac.byd

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.GlRectDrawer
import livekit.org.webrtc.GlUtil
import livekit.org.webrtc.ThreadUtils

/**
 * Kameranın yazdığı dokuyu kaydedicinin yüzeyine çizer. GL işleri kendi iş parçacığında, kendi EGL
 * bağlamıyla yürür; [enable] çağrılana dek gelen kareler alınır ama çizilmez.
 */
class KameraKopru {
    /** Kaydediciye çizilen kare sayısı. */
    @Volatile
    var frames = 0
        private set

    /** Çizimde düşen ilk hatanın sınıf adı. */
    @Volatile
    var error: String? = null
        private set

    private val ip = HandlerThread("TorvetroKameraKopru").apply { start() }
    private val isleyici = Handler(ip.looper)

    private lateinit var hedefYuzey: Surface
    private lateinit var egl: EglBase
    private lateinit var cizici: GlRectDrawer
    private var doku = 0
    private lateinit var girdi: SurfaceTexture
    private val donusum = FloatArray(16)

    @Volatile
    private var acik = false

    @Volatile
    private var kapali = false

    /** GL kurulumunu yapar ve kameranın yazacağı dokuyu döndürür; kurulum bitene dek bekler. */
    fun start(hedef: Surface): SurfaceTexture {
        hedefYuzey = hedef
        ThreadUtils.invokeAtFrontUninterruptibly(isleyici, Runnable {
            egl = EglBase.create(null, EglBase.CONFIG_RECORDABLE)
            egl.createSurface(hedef)
            egl.makeCurrent()
            cizici = GlRectDrawer()
            doku = GlUtil.generateTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
            girdi = SurfaceTexture(doku).apply {
                setDefaultBufferSize(GENISLIK, YUKSEKLIK)
                setOnFrameAvailableListener({ kareGeldi() }, isleyici)
            }
        })
        return girdi
    }

    /** Kaydedici başladıktan sonra karelerin çizilmesini açar. */
    fun enable() {
        acik = true
    }

    private fun kareGeldi() {
        if (kapali) return
        try {
            // The frame is always latched so the camera's buffer is returned, even before enable.
            girdi.updateTexImage()
            if (!acik) return
            girdi.getTransformMatrix(donusum)
            GLES20.glClearColor(0f, 0f, 0f, 1f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            cizici.drawOes(doku, donusum, GENISLIK, YUKSEKLIK, 0, 0, GENISLIK, YUKSEKLIK)
            egl.swapBuffers(System.nanoTime())
            frames++
        } catch (t: Throwable) {
            if (error == null) error = t.javaClass.simpleName
        }
    }

    /** Çizimi durdurur ve GL nesnelerini bırakır; hedef yüzey kaydedicinindir, bırakılmaz. */
    fun stop() {
        if (kapali) return
        kapali = true
        ThreadUtils.invokeAtFrontUninterruptibly(isleyici, Runnable {
            runCatching { girdi.setOnFrameAvailableListener(null) }
            runCatching { girdi.release() }
            runCatching { cizici.release() }
            runCatching { GLES20.glDeleteTextures(1, intArrayOf(doku), 0) }
            runCatching { egl.release() }
        })
        ip.quitSafely()
    }

    companion object {
        /** KameraKaydi'nin kaydedici boyutu. */
        const val GENISLIK = 1280
        const val YUKSEKLIK = 960
    }
}
