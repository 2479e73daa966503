package app.torvetro.arac.kamera

import android.content.Context
import livekit.org.webrtc.PeerConnectionFactory

/**
 * WebRTC yerel kütüphanesinin süreç başına bir kez kurulması; fabrikalar ondan önce kurulamaz.
 */
object RtcBaslatma {
    @Volatile
    private var hazir = false

    /** Kütüphane henüz kurulmadıysa uygulama bağlamıyla kurar; sonraki çağrılar bir şey yapmaz. */
    @Synchronized
    fun hazirla(context: Context) {
        if (hazir) return
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context.applicationContext)
                .createInitializationOptions(),
        )
        hazir = true
    }
}
