package app.sync

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Canlı yayının durumu: yayında mı, kamera meşgul mü, son durdurma nedeni. Yalnızca çağıranların
 * kullandığı üyeler yazıldı.
 */
object LiveStreamManager {

    data class Durum(
        val active: Boolean = false,
        val neden: String? = null,
        val webRtcAcik: Boolean = false,
    )

    private val durum = MutableStateFlow(Durum())
    val events: StateFlow<Durum> = durum.asStateFlow()

    val instance: LiveStreamManager get() = this

    val isActive: Boolean get() = durum.value.active
    val yayimdaMi: Boolean get() = durum.value.active

    /** Kamera yayına bağlıyken true; LicenseSyncJob bitişte her durumda temizler. */
    @Volatile var cameraBusy: Boolean = false

    /** Yayını durdurur; keepWebRtc true ise WebRTC bağlantısı açık bırakılır. */
    fun stopStream(neden: String, keepWebRtc: Boolean) {
        durum.value = Durum(active = false, neden = neden, webRtcAcik = keepWebRtc && durum.value.webRtcAcik)
    }

    /** Yayını başlamış olarak işaretler (LiveCamera açtığında); WebRTC durumu korunur. */
    fun markStarted() {
        durum.value = Durum(active = true, neden = null, webRtcAcik = durum.value.webRtcAcik)
    }

    /** Yayın kaplamasını pencereden kaldırır; ana iş parçacığında çağrılır. */
    suspend fun hideOverlay(context: Context) = coroutineScope {
        val holder = Ref.ObjectRef<Context>()
        holder.element = context
        OverlayRemoveCoroutine(holder).invoke(this)
    }

    /** Son yayın olayının kodunu ve zamanını saklar. */
    fun recordEvent(context: Context, kod: Int) {
        context.getSharedPreferences("canli_yayin", Context.MODE_PRIVATE).edit()
            .putInt("sonOlay", kod)
            .putLong("sonOlayMs", System.currentTimeMillis())
            .apply()
    }

    /** Lisanslı yayının bittiğini işaretler ve hangi anahtar/sahip için bittiğini saklar. */
    fun finishStream(context: Context, lisansAnahtari: String, lisansSahibi: String) {
        durum.value = Durum(active = false, neden = "bitti")
        context.getSharedPreferences("canli_yayin", Context.MODE_PRIVATE).edit()
            .putString("sonAnahtar", lisansAnahtari)
            .putString("sonSahip", lisansSahibi)
            .putLong("bitisMs", System.currentTimeMillis())
            .apply()
    }
}
