package app.dashboard

import livekit.org.webrtc.EglRenderer

/**
 * Kadrana çizilen kamera oturumunun paylaşılan durumu. [lock] altında kadran köprüsü yüzeyi
 * bırakır; CroppingVideoSink kareleri [eglRenderer]'a iletir.
 */
object CameraSession {
    @JvmField val lock = Any()

    /** Kadranın bildirdiği yüzey bilgisi; bağlantı bırakılınca null. */
    @Volatile @JvmField var surfaceInfo: Any? = null

    /** Karelerin çizildiği EGL çizici; yoksa kareler bırakılır. */
    @Volatile @JvmField var eglRenderer: EglRenderer? = null

    /** Çizicinin EGL yüzeyini kurduğu hedef; yüzey bırakılınca null. */
    @Volatile @JvmField var eglSurfaceId: Any? = null

    /** Kareler yalnızca oturum hazırken işlenir. */
    @Volatile @JvmField var ready: Boolean = false

    /** Son karenin geldiği an (elapsedRealtime, ms). */
    @Volatile @JvmField var kareAni: Long = 0L
}
