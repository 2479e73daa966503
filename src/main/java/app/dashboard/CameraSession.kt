package app.dashboard

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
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

    /** Called with the surface id when the renderer is released (see [rendererId]); null: nobody listens. */
    @Volatile @JvmField var onRendererReleased: ((Any) -> Unit)? = null

    /** Son karenin geldiği an (elapsedRealtime, ms). */
    @Volatile @JvmField var kareAni: Long = 0L

    /**
     * The session's state word for the dial packet ("km"): "hazir" while frames are drawn ([ready] with an
     * EGL renderer), "bekliyor" while the dial has offered a surface but the session is not ready, else "kapali".
     */
    @JvmStatic
    fun state(): String = when {
        ready && eglRenderer != null -> "hazir"
        surfaceInfo != null -> "bekliyor"
        else -> "kapali"
    }

    /** [state] as it changes (the fields are plain volatiles, so it is sampled every 250 ms); the state pusher watches it. */
    @JvmField
    val dialAndParkPacket: Flow<String> = flow {
        while (true) {
            emit(state())
            delay(250L)
        }
    }.distinctUntilChanged()
}
