package app.torvetro.arac.kadran

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Messenger

import app.torvetro.arac.gosterge.ProjectionManager
import app.torvetro.arac.gosterge.ProjectionManager2

import app.dashboard.CameraSession
import app.dashboard.DisplayMode2
import app.dashboard.KadranCevre
import app.dashboard.GaugeClosedNotifier
import app.dashboard.GaugeStateTracker
import app.dashboard.KadranDeathRecipient
import app.dashboard.KadranMessageHandler
import app.dashboard.KadranSettings
import app.dashboard.KadranSettings2
import app.dashboard.TelemetryPusher
import app.dashboard.VehicleRenderer

import app.dial.DialSignals

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Kadran sürecinin Messenger üzerinden bağlandığı köprü hizmeti. Bağlantı bırakılınca
 * kamera yüzeyi ve gösterge durumu temizlenir.
 */
class KadranKopruServisi : Service() {

    /**
     * SupervisorJob keeps one failed push job from cancelling the scope for later connections.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var workJob: Job? = null
    /**
     * The thread starts only when first needed. onDestroy reads .value, which starts the thread if
     * it never ran and then quits it.
     */
    private val workThread = lazy { HandlerThread("kadran-kopru").apply { start() } }
    val anaIsleyici = lazy { Handler(Looper.getMainLooper()) }
    /** İstemci mesajlarını iş parçacığında karşılayan Messenger. */
    private val messengerHolder = lazy {
        Messenger(Handler(workThread.value.looper, KadranMessageHandler(this)))
    }
    private var linkedBinder: IBinder? = null

    /** Köprünün iş parçacığı; KadranMessageHandler'ın Messenger'ı da bu döngüde çalışır. */
    val handlerThread: Lazy<HandlerThread> get() = workThread

    /** Kadranın gönderdiği yüzeyleri çizim için aynı iş parçacığına iletir. */
    val renderHandler: Handler by lazy { Handler(workThread.value.looper) }

    /** İstemciyi kaydeder: binder'ının ölümü izlenir. */
    fun registerClient(client: Messenger) = watchBinderDeath(client)

    /** İstemciye durumu göndermeye başlar (önceki gönderim durur). */
    fun sendState(client: Messenger) = startConnection(client)

    @Volatile
    var connectionState: KadranCevre? = null

    companion object {
        /** The service's starting count; KadranDeathRecipient reads it first when the client's binder dies (the value is unused there). */
        const val initialValue: Int = 0

        /**
         * Halka ayarı açıksa ve ekran kaynağı tasarım ya da ön kamerayken seçili tasarım
         * dışlanan türlerdeyse doğru döner. [DialSignals.cameraOverride] doluysa o kullanılır.
         */
        fun isCameraModeActive(servisi: KadranKopruServisi): Boolean {
            // When the ring setting is off, the result is false even if cameraOverride is set.
            if (!KadranSettings2.settingsFlow.value.showRing) return false

            // A non-null cameraOverride replaces the source and design check entirely.
            val kullanmaliMi = DialSignals.cameraOverride
                ?: (KadranSettings.settingsState.value.let { deger ->
                    (deger.source == DisplayMode2.TASARIM || deger.source == DisplayMode2.ON_KAMERA) &&
                        deger.design in VehicleRenderer.excludedTypes
                })
            if (!kullanmaliMi) return false

            return true
        }
    }

    override fun onBind(intent: Intent?): IBinder? =
        messengerHolder.value.binder

    /** İstemcinin binder'ı ölünce haberdar olmak için bir kez bağlanır. */
    @Synchronized
    fun watchBinderDeath(messenger: Messenger) {
        val binder = messenger.binder
        // Repeated messages from the same client register only one death recipient. Only the
        // latest binder is remembered, so a different client replaces it.
        if (binder == linkedBinder) return
        linkedBinder = binder
        // linkToDeath throws if the binder is already dead, and that failure is ignored here.
        runCatching {
            binder.linkToDeath(
                KadranDeathRecipient(),
                0
            )
        }
    }

    @Synchronized
    fun startConnection(client: Messenger) {
        // The previous job is cancelled so only one push runs at a time.
        workJob?.cancel()
        val uygulamaBaglami = applicationContext
        workJob = scope.launch { TelemetryPusher.push(uygulamaBaglami, this@KadranKopruServisi, client) }
    }

    override fun onDestroy() {
        scope.cancel()
        workThread.value.quitSafely()
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // This uses the same lock as the @Synchronized startConnection, so a push cannot be
        // started halfway through clearing.
        synchronized(this) {
            workJob?.cancel()
            workJob = null
        }
        synchronized(CameraSession.lock) {
            CameraSession.surfaceInfo = null
            val launchedCamera = CameraSession.eglRenderer
            val eglTarget = CameraSession.eglSurfaceId
            // The EGL surface is released only when both the renderer and the surface id are set.
            // The id is cleared either way.
            if (launchedCamera != null && eglTarget != null) {
                launchedCamera.releaseEglSurface { }
            }
            CameraSession.eglSurfaceId = null
        }

        ProjectionManager.setForegroundApp(null)
        // The closed event is sent only while a window was recorded, so a repeated unbind does not
        // report it twice.
        if (GaugeStateTracker.activeWindow != null) {
            GaugeStateTracker.sendEvent("birakti", "bilgi", "kadranKapali")
        }
        GaugeStateTracker.activeWindow = null
        GaugeStateTracker.stateName = ""
        GaugeStateTracker.highlightIndex = -1
        GaugeStateTracker.lastState = ""
        GaugeStateTracker.pendingSession = null
        // Yansıtma kadranı hedefliyorsa kapandığı bildirilir.
        val projeksiyon = ProjectionManager2.projectionStateHolder.value
        // Closure is announced only when projection is active, includes "kadran" and has a
        // session.
        if ((if (projeksiyon.aktifMi() && projeksiyon.ekranlar.contains("kadran")) projeksiyon.oturum else null) != null) {
            ProjectionManager2.scope.launch { GaugeClosedNotifier.notifyClosed() }
        }

        // Returning false means onRebind is never called, so every later bind goes through onBind.
        return false
    }
}
