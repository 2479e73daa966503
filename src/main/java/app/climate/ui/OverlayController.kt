/*
 * Runs a polling loop that decides when to show, refresh or remove a floating trip-summary window
 * over other apps. On each pass, invoke picks an eligible trip from TripRepository's recent
 * summary and live sample. It shows that trip through showOverlay when enabled, or else pushes
 * newer data for the same trip into the shared Compose states. The Ref holders for the view, its
 * LifecycleHost and the WindowManager are shared with showOverlay, removeOverlay and the window's
 * callbacks. The finally block removes the window however the loop ends.
 */
package app.climate.ui

import android.content.Context
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.os.PowerManager
import android.os.SystemClock
import android.view.Display
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import app.support.DeviceStateCache
import app.trip.TrackingMode
import app.trip.Trip
import app.trip.TripRepository
import app.torvetro.ui.HomeState
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Sürüş sırasında özet overlay'ini yöneten döngü.
 *
 * [TripRepository]'nin canlı ride verisini polling ile izler; gösterilecek bir sürüş varsa
 * ve ekran açıksa overlay'i gösterir. Sürüş bitince, başka bir sürüşe geçilince ya da
 * süre dolunca overlay kaldırılır; döngü biterken de her durumda kaldırılır.
 */
class OverlayController(val context: Context) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(cs: CoroutineScope) {
        // Özet overlay ayarını geri yükle.
        TripRepository.restoreSummaryEnabled(context)
        val density = context.resources.displayMetrics.density

        // These holders are shared with showOverlay, removeOverlay and the window's callbacks. A
        // null view element means no window is attached.
        val wmRef = Ref.ObjectRef<WindowManager?>()
        wmRef.element = context.getSystemService(WindowManager::class.java)
        val overlayRef = Ref.ObjectRef<View?>()
        val ownerRef = Ref.ObjectRef<LifecycleHost?>()
        val liveState = mutableStateOf(false)
        val shownAt = Ref.LongRef()
        val sampleState = mutableStateOf<Trip?>(null)

        // Bekleme süresi dolmadan döngüyü uyandırmak için.
        val ticks = Channel<Unit>(Channel.CONFLATED)
        // The conflated channel keeps at most one pending wake-up, so a burst of live samples
        // causes a single early pass.
        cs.launch {
            TripRepository.sampleLiveData.collect { ticks.trySend(Unit) }
        }

        var lastShownId = -1L  // son gösterilen sürüşün kimliği
        var lastShownTs = -1L  // son gösterilen örneğin zaman damgası

        try {
            while (cs.isActive) {
                val now = System.currentTimeMillis()
                // For the summary age check: a summary stamped 200 s ago gives 200000 ms, which is
                // outside 0..180000, so it is dropped. A summary stamped in the future gives a
                // negative difference and is dropped too.
                val liveSample = TripRepository.sampleLiveData.value
                // Özet 3 dakikadan eskiyse (ya da ileri tarihliyse) gösterilmez.
                val summary = TripRepository.summaryLiveData.value
                    ?.takeIf { now - it.timestampMs in 0L..180_000L }
                // Özet yalnızca canlı örnek yoksa ya da aynı sürüşe aitse tercih edilir.
                val eligible = if (summary != null && (liveSample == null || summary.id == liveSample.id)) {
                    summary
                } else {
                    liveSample
                }
                val enabled = TripRepository.summaryEnabledLiveData.value
                val live = TripRepository.modeLiveData.value == TrackingMode.KAPANIS

                // Kapanış modunda aynı sürüşün yeni canlı örneği gelince de yeniden gösterilir.
                val freshLiveTick = live && eligible != null && eligible.id == lastShownId &&
                    eligible.timestampMs != lastShownTs && eligible === liveSample &&
                    overlayRef.element == null

                var shown = false
                // A trip already shown is only shown again through freshLiveTick. That requires
                // KAPANIS mode, no open window, eligible being the live sample object itself, and
                // a timestamp different from the last one shown.
                if (enabled && eligible != null && (eligible.id != lastShownId || freshLiveTick)) {
                    // If the trip is under 0.1 km, overlays are not permitted, or the screen is
                    // not interactive, nothing is recorded, so the trip is tried again on the next
                    // pass.
                    if (eligible.distanceKm >= 0.1 &&
                        DeviceStateCache.canShowOverlay(context) &&
                        context.getSystemService(PowerManager::class.java)!!.isInteractive
                    ) {
                        lastShownTs = eligible.timestampMs
                        liveState.value = live && eligible === liveSample
                        sampleState.value = eligible
                        showOverlay(context, wmRef, cs, overlayRef, ownerRef, sampleState, liveState, density, shownAt)
                        lastShownId = eligible.id
                        shown = true
                    }
                }
                // While the window is open, writing these states recomposes it with the trip's
                // newest data without rebuilding the view.
                if (!shown && overlayRef.element != null && eligible != null && eligible.id == lastShownId) {
                    // Pencere açıkken aynı sürüşün verisini güncel tut.
                    liveState.value = live && eligible === liveSample
                    sampleState.value = eligible
                }

                if (overlayRef.element != null) {
                    val activeId = TripRepository.activeRideIdLiveData.value
                    // rideGone means there is no live sample and the fresh summary is absent or
                    // belongs to another trip. otherRide means the repository's active ride
                    // differs from the one shown.
                    val rideGone = liveSample == null && (summary == null || summary.id != lastShownId)
                    val otherRide = activeId != null && activeId != lastShownId
                    // Kapalıysa, sürüş bittiyse, başka sürüşe geçildiyse ya da 60 sn dolduysa kaldır.
                    if (!enabled || rideGone || otherRide ||
                        SystemClock.elapsedRealtime() - shownAt.element > 60_000L
                    ) {
                        // shownAt is set by showOverlay only after addView succeeds. For example,
                        // 61000 ms elapsed since then exceeds 60000, so the window is removed.
                        removeOverlay(overlayRef, ownerRef, wmRef)
                    }
                }

                // The loop waits 1 s while a window is shown and 2 s otherwise. A channel tick
                // ends the wait early, and a timeout just returns null.
                withTimeoutOrNull(if (overlayRef.element != null) 1_000L else 2_000L) {
                    ticks.receive()
                }
            }
        } finally {
            // Döngü biterken (iptal ya da hata dahil) overlay'i kaldır.
            removeOverlay(overlayRef, ownerRef, wmRef)
        }
    }

    companion object {

        /**
         * Replaces any current window with a new ComposeView on the display given by HomeState.
         * The shared holders are filled only after the window manager accepts the view.
         */
        fun showOverlay(
            context: Context,
            windowManagerRef: Ref.ObjectRef<WindowManager?>,
            cs: CoroutineScope,
            overlayViewRef: Ref.ObjectRef<View?>,
            lifecycleOwnerRef: Ref.ObjectRef<LifecycleHost?>,
            visibleState: MutableState<Trip?>,
            sampleState: MutableState<Boolean>,
            density: Float,
            lastShownRef: Ref.LongRef,
        ) {
            removeOverlay(overlayViewRef, lifecycleOwnerRef, windowManagerRef)
            val appCtx = context
            val displayId = HomeState.getDisplayId()
            // For a non-default display, a display context is created so the window and its
            // resources belong to that display. If getDisplay returns null, the given context is
            // used instead.
            val dpy = if (displayId != Display.DEFAULT_DISPLAY)
                appCtx.getSystemService(DisplayManager::class.java)!!.getDisplay(displayId)
            else null
            val disp = dpy?.let { appCtx.createDisplayContext(it) } ?: appCtx

            // The holder is overwritten with this display's WindowManager, so removeOverlay
            // detaches the view through the same manager that added it.
            windowManagerRef.element = disp.getSystemService(WindowManager::class.java)
            val owner = LifecycleHost()
            val content = OverlayContent(
                visibleState, sampleState, overlayViewRef, lifecycleOwnerRef,
                cs, windowManagerRef, context, 1
            )
            val composeView = ComposeView(disp).apply {
                // ComposeView needs a lifecycle owner in its view tree in order to compose.
                setViewTreeLifecycleOwner(owner)
                // Sahip nesnesini görünüm etiketi olarak da bağla.
                setTag(2131099733, owner)
                setContent { content() }
                setOnTouchListener(
                    OverlayTouchListener(overlayViewRef, lifecycleOwnerRef, cs, windowManagerRef, 2)
                )
            }

            runCatching {
                // sw is the display width in density units times 1.5. For 1920 px at density 2, sw
                // is 1440 and min(1240, 1408) = 1240. That makes the window 1240 × 2 / 1.5 ≈ 1653
                // px wide and 520 × 2 / 1.5 ≈ 693 px tall.
                val sw = (disp.resources.displayMetrics.widthPixels / density * 1.5f).roundToInt()
                val params = WindowManager.LayoutParams(
                    (min(1240, sw - 32) * density / 1.5f).roundToInt(),
                    (520 * density / 1.5f).roundToInt(),
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT,
                ).apply { gravity = 17 }
                // runCatching catches any exception from addView, or from a null WindowManager. On
                // failure the owner is destroyed, and the holders stay null from the removeOverlay
                // call at the start.
                windowManagerRef.element!!.addView(composeView, params)
            }.onSuccess {
                overlayViewRef.element = composeView
                lifecycleOwnerRef.element = owner
                lastShownRef.element = SystemClock.elapsedRealtime()
            }.onFailure {
                owner.markDestroyed()
            }
        }

        /**
         * Detaches the view if one is recorded and ignores any failure from removeViewImmediate.
         * It then clears both holders and destroys the owner, so repeated calls do nothing
         * further.
         */
        fun removeOverlay(
            overlayRef: Ref.ObjectRef<View?>,
            lifecycleOwnerRef: Ref.ObjectRef<LifecycleHost?>,
            windowManagerRef: Ref.ObjectRef<WindowManager?>,
        ) {
            overlayRef.element?.apply {
                runCatching {
                    windowManagerRef.element!!.removeViewImmediate(this)
                }
            }
            overlayRef.element = null
            lifecycleOwnerRef.element?.markDestroyed()
            lifecycleOwnerRef.element = null
        }

        /** The same, for TouchUpListener, which holds the three refs untyped. */
        @JvmName("removeOverlayRefs")
        @Suppress("UNCHECKED_CAST")
        fun removeOverlay(overlayRef: Ref.ObjectRef<*>, lifecycleOwnerRef: Ref.ObjectRef<*>, windowManagerRef: Ref.ObjectRef<*>) =
            removeOverlay(overlayRef as Ref.ObjectRef<View?>, lifecycleOwnerRef as Ref.ObjectRef<LifecycleHost?>, windowManagerRef as Ref.ObjectRef<WindowManager?>)
    }
}
