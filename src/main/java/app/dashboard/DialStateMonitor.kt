package app.dashboard

import android.os.SystemClock
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kapanış takipçisi: yayıncıya bağlıyken kadran uygulamanın kendi kipinden
 * çıkarsa ya da seçim dışarıda kalırsa [onClosed] bir kez çağrılır.
 */
internal class DialStateMonitor(
    /** Scope of the recomposer and of the request collectors. */
    val coroutineScope: CoroutineScope,
    /** Whether the dial is shown now (activity visible, presentation started); frames run only then. */
    val onFrame: () -> Boolean,
    /** Called once when the session closes (see [checkClosed]). */
    val onCarApi: () -> Unit,
    /** The caller's plain close action (KadranActivity: finish without the session flag). */
    val onUiThreadApi: () -> Unit,
) {
    private val scope get() = coroutineScope
    private fun onClosed() = onCarApi()
    private fun canShow() = onFrame()
    /** The app process is in the foreground (process lifecycle at least STARTED). */
    private fun isForeground() =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * The !! throws if the main dispatcher carries no MonotonicFrameClock. Recomposer frames come
     * through stateHolder, which updateFlag pauses.
     */
    val stateHolder = FrameClock(AndroidUiDispatcher.Main[MonotonicFrameClock]!!)
    val flow = AndroidUiDispatcher.Main + stateHolder
    val collector = Recomposer(flow)

    /** Bağlıyken kadran uygulamanın kendi kipinde görüldü mü. */
    private var modeSeen = false
    private var startTime = 0L
    private var closed = false
    /** The session has closed; the refresh loop stops then. */
    val stopped: Boolean get() = closed
    @Volatile private var paused = false

    fun checkClosed(d: DialPacket) {
        // closed is never cleared, so onClosed runs at most once per instance.
        if (closed) return
        val yorayiciBagli =
            KadranBridge.serviceMessenger != null && KadranBridge.lastKnownState == KadranBridge.connectionEpoch
        val modDogru = d.mode == "uygulama" && d.packet == "app.torvetro.arac"
        if (yorayiciBagli && modDogru) modeSeen = true
        val paketler = d.connected
        val acilisDonemi = SystemClock.elapsedRealtime() - startTime < 20000L
        // Başka kipe geçiş, kip bir kez görüldükten ya da ilk 20 sn
        // dolduktan sonra kapatır.
        val kapansin = yorayiciBagli && (d.selectionOutside ||
            (paketler && !modDogru && (modeSeen || !acilisDonemi)))
        if (kapansin) {
            closed = true
            KadranBridge.reportResult(
                "kadran.kapandi",
                "bilgi",
                null,
                "kip=${d.mode} kipGoruldu=$modeSeen " +
                    "secim=${if (d.selectionOutside) 1 else 0}"
            )
            onClosed()
        }
    }

    fun start() {
        startTime = SystemClock.elapsedRealtime()
        scope.launch(flow) {
            collector.runRecomposeAndApplyChanges()
        }
        // Yeni istek gelince açılış süresi yeniden başlar.
        scope.launch {
            var first = true
            KadranBridge.enqueueRequests.collect {
                // The first emission is ignored, and only later requests restart the opening
                // window.
                if (first) { first = false; return@collect }
                startTime = SystemClock.elapsedRealtime()
            }
        }
        scope.launch {
            // An install request sets paused to true, and nothing in this class clears it.
            KadranBridge.installRequests.collect { paused = true; updateFlag() }
        }
        // The two-second refresh loop: checkClosed on the published packet, then updateFlag.
        scope.launch { RefreshLoopLambda(this@DialStateMonitor) }
        scope.launch {
            // isForeground depends on process lifecycle, so every state change re-evaluates the
            // flag.
            ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collect {
                updateFlag()
            }
        }
    }

    /** The driver is asleep (the packet's sleep flag); StateCollector 4 sets it with the frame period. */
    @Volatile var sleeping = false

    /** The frame clock under the sleep switch's name. */
    val frameClock: FrameClock get() = stateHolder

    /** Re-evaluates the frame clock's running state after a change (the sleep switch's name for [updateFlag]). */
    fun refresh() = updateFlag()

    fun updateFlag() {
        // Gösterilemiyorsa ya da duraklatılmış ve ön plandaysa kare saati durur.
        stateHolder.runningState.value = !canShow() || (paused && isForeground())
    }
}
