package app.torvetro.arac.kamera

import android.content.Context
import livekit.org.webrtc.PeerConnectionFactory

/** WebRTC yerel kütüphanesini süreç başına bir kez kurar; fabrikalar ondan sonra yapılır. */
object RtcBaslatma {
    @Volatile
    private var kuruldu = false

    @Synchronized
    fun hazirla(context: Context) {
        if (kuruldu) return
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context.applicationContext)
                .createInitializationOptions()
        )
        kuruldu = true
    }
}
