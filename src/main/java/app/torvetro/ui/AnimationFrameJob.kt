/*
 * Turns one pointer gesture on the vehicle view into a rotation, a pinch zoom, a window-control
 * drag, a tap or nothing. handleGesture picks the zone under the first touch, then reads pointer
 * events in a loop until a mode is decided or the gesture ends. A finally block ends rotation
 * state and saves any pinch scale. Then the end of the gesture acts on the chosen mode. State
 * shared with the UI passes through the MutableState fields, and the last tap time is kept in
 * lastTapTime[0] between gestures.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import app.torvetro.arac.byd.KapaliAracKontrolKurali
import app.climate.theme.ScreenState
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each constructor value is a shared holder or setting. The composable that installs the gesture
 * reads and writes these same values, so the writes below show up on screen.
 */
class AnimationFrameJob(
    private val isInteriorView: MutableState<Boolean>,
    private val panOffset: MutableState<Offset>,
    private val context: Context,
    private val rotation: Animatable<Float, AnimationVector1D>,
    private val currentScale: MutableState<Float>,
    private val rotationEnabled: Boolean,
    private val rotationBlocked: MutableState<Boolean>,
    private val vehicleStatus: MutableState<Int?>,
    private val scope: CoroutineScope,
    private val layoutToScreen: MutableState<(Offset) -> Offset>,
    private val lastTapTime: LongArray,
    private val savedRotation: MutableState<Float>,
    private val rotationFactor: Float,
    private val screenToLayout: MutableState<(Offset) -> Offset>,
    private val isRotating: MutableState<Boolean>,
    private val controlsVisible: MutableState<Boolean>,
    private val pendingScale: MutableState<Float?>,
    private val screenState: ScreenState,
    private val windowTarget: MutableState<Pair<String, Int>?>,
    private val lastRotationEnd: MutableState<Long>,
    private val isAnimating: MutableState<Boolean>,
    private val restingRotation: MutableState<Float>,
) {

    suspend fun AwaitPointerEventScope.handleGesture() {
        val down = awaitFirstDown(requireUnconsumed = false)
        val interior = isInteriorView.value
        val startOffset = panOffset.value
        // The layout is chosen by the view-angle index of the current rotation, so zones match the
        // angle the car is shown at.
        val layout = VehicleLayouts.load(context, ViewAngles.indexFor(rotation.value))
        // Zone under the first touch, found by ray casting against each zone polygon
        val zone: String? = if (!interior && layout != null) {
            layout.zones.entries.firstOrNull { (_, polygon) ->
                val point = screenToLayout.value(down.position + startOffset)
                var inside = false
                var previous = polygon.size - 1
                for (index in polygon.indices) {
                    val current = polygon[index]
                    val last = polygon[previous]
                    // An edge counts only if it straddles the horizontal line through the point.
                    // That also makes last.y - current.y nonzero in the division below.
                    if ((current.y > point.y) != (last.y > point.y)) {
                        val crossing = (point.y - current.y) * (last.x - current.x) / (last.y - current.y)
                        // Each edge crossed to the right of the point flips inside. An odd count
                        // means the point is within the polygon.
                        if (point.x < current.x + crossing) {
                            inside = !inside
                        }
                    }
                    previous = index
                }
                inside
            }?.key
        } else {
            null
        }
        val velocityTracker = VelocityTracker()
        velocityTracker.addPosition(down.uptimeMillis, down.position)
        // 0: undecided, 1: rotating, 2: window control, 3: ignored, 4: pinch zoom
        var mode = 0
        var totalDrag = Offset.Zero
        var startDistance = 0f
        var startScale = 1f
        try {
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                val pressed = event.changes.filter { it.pressed }
                // A second pressed finger switches to pinch from undecided, rotating or ignored,
                // but not during window control. A running rotation first clears isRotating.
                if (pressed.size >= 2 && mode != 2 && mode != 4) {
                    if (mode == 1) {
                        isRotating.value = false
                    }
                    mode = 4
                    controlsVisible.value = false
                    // The finger spacing at the moment pinch starts is the baseline that the scale
                    // ratio uses.
                    startDistance = (pressed[0].position - pressed[1].position).getDistance()
                    startScale = currentScale.value
                }
                if (mode == 4) {
                    // Lifting to one finger ends the whole gesture. The remaining finger does not
                    // fall back to dragging.
                    if (pressed.size < 2) break
                    val distance = (pressed[0].position - pressed[1].position).getDistance()
                    // A baseline under 1 px, or a distance that isn't finite, keeps the starting
                    // scale rather than dividing by it.
                    val scale = if (startDistance < 1f) {
                        startScale
                    } else if (distance.isInfinite() || distance.isNaN()) {
                        startScale
                    } else {
                        // Example: startScale 1, startDistance 200, distance 230 gives 1.15. A
                        // distance of 300 gives 1.5, clamped to 1.3. The result is rounded to
                        // hundredths.
                        val raw = distance * startScale / startDistance
                        if (raw.isInfinite() || raw.isNaN()) {
                            1f
                        } else {
                            (raw.coerceIn(0.7f, 1.3f) * 100f).roundToInt() / 100f
                        }
                    }
                    pendingScale.value = scale
                    event.changes.forEach { it.consume() }
                    continue
                }
                // Only the pointer of the first touch drives drag modes. The gesture ends when it
                // lifts.
                val change = event.changes.firstOrNull { it.id == down.id }
                if (change == null || !change.pressed) break
                val dragChange = change.positionChange()
                totalDrag += dragChange
                if (mode == 0) {
                    val touchSlop = viewConfiguration.touchSlop
                    val inZone = zone != null
                    val canRotate = rotationEnabled && !interior && !rotationBlocked.value
                    val horizontal = abs(totalDrag.x)
                    val vertical = abs(totalDrag.y)
                    // A vertical drag in a zone is checked first and needs only one touch slop,
                    // while rotation needs three. With slop 8 and totalDrag (30, 10), vertical 10
                    // is not above 30, so rotation wins if allowed.
                    mode = if (inZone && vertical > touchSlop && vertical > horizontal) {
                        2
                    } else if (canRotate && horizontal > touchSlop * 3f && horizontal > vertical) {
                        1
                    } else if (totalDrag.getDistance() > touchSlop * 3f) {
                        3
                    } else {
                        0
                    }
                    if (mode == 2) {
                        // A non-null message blocks window control. The message is shown and the
                        // gesture is marked ignored.
                        val message = KapaliAracKontrolKurali.camEngeli(vehicleStatus.value)
                        if (message != null) {
                            screenState.sendText(message)
                            mode = 3
                        }
                    }
                    if (mode == 1) {
                        isRotating.value = true
                        controlsVisible.value = false
                        // Stopping the Animatable cancels any fling or snap-back still running, so
                        // drag steps start from a resting value.
                        scope.launch { rotation.stop() }
                    }
                }
                when (mode) {
                    1 -> {
                        velocityTracker.addPosition(change.uptimeMillis, change.position)
                        change.consume()
                        // Horizontal drag is scaled by rotationFactor and applied with snapTo, so
                        // rotation follows the finger with no animation.
                        scope.launch { rotation.snapTo(rotation.value + dragChange.x * rotationFactor) }
                    }
                    2 -> {
                        change.consume()
                        if (layout == null) break
                        val points = zone?.let { layout.zones[it] } ?: break
                        val toScreen = layoutToScreen.value
                        val screenPoints = points.map { toScreen(it) }
                        val top = screenPoints.minOf { it.y }
                        val bottom = screenPoints.maxOf { it.y }
                        // The touch is shifted by the pan offset like the zone test, so it is
                        // measured in the same space as the screen points from layoutToScreen.
                        val touchY = change.position.y + startOffset.y
                        // Touch height within the zone, in steps of 5 percent
                        val percent = (((touchY - top) / (bottom - top)).coerceIn(0f, 1f) * 20).roundToInt() * 5
                        windowTarget.value = Pair(zone!!, percent)
                    }
                }
            }
        } finally {
            if (mode == 1) {
                isRotating.value = false
                lastRotationEnd.value = System.currentTimeMillis()
            }
            if (mode == 4) {
                val scale = pendingScale.value
                if (scale != null) {
                    // The pinch scale is written into the stored settings only once, here, when
                    // the gesture ends. During the pinch, only pendingScale is updated.
                    val settings = SettingsStore.current()
                    SettingsStore.save(
                        context,
                        settings.copy(viewSettings = withScale(interior, scale, settings.viewSettings)),
                        "kullanici",
                    )
                }
                pendingScale.value = null
            }
        }
        when (mode) {
            0 -> {
                val previousTap = lastTapTime[0]
                val tapTime = down.uptimeMillis
                // A stored time of 0 means no earlier tap is pending.
                if (previousTap > 0L) {
                    val elapsed = tapTime - previousTap
                    // Double tap resets the zoom of the current view
                    if (elapsed in 1L..350L) {
                        lastTapTime[0] = 0L
                        val settings = SettingsStore.current()
                        val view = settings.viewSettings
                        SettingsStore.save(
                            context,
                            settings.copy(
                                viewSettings = if (interior) {
                                    view.copy(interiorScale = 1f)
                                } else {
                                    view.copy(exteriorOffset = 0, exteriorScale = 1f)
                                },
                            ),
                            "kullanici",
                        )
                        return
                    }
                }
                lastTapTime[0] = tapTime
                if (!interior) {
                    // When the view angle has moved off the saved one, a tap animates back to it.
                    // Otherwise it shows or hides the controls.
                    if (ViewAngles.indexFor(rotation.value) != ViewAngles.indexFor(savedRotation.value)) {
                        scope.launch {
                            isAnimating.value = true
                            try {
                                rotation.animateTo(savedRotation.value)
                            } finally {
                                isAnimating.value = false
                            }
                        }
                    } else {
                        controlsVisible.value = !controlsVisible.value
                    }
                }
            }
            1 -> {
                // The tracker's velocity is uncapped here and scaled by rotationFactor into
                // rotation units.
                val velocity = velocityTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).x * rotationFactor
                val dragX = totalDrag.x
                val touchSlop = viewConfiguration.touchSlop
                // Short drags under six slops, or a NaN velocity, get no fling. Otherwise speed is
                // limited to ±720.
                val flingVelocity = if (!(abs(dragX) < touchSlop * 6f) && !velocity.isNaN()) {
                    velocity.coerceIn(-720f, 720f)
                } else {
                    0f
                }
                scope.launch {
                    isAnimating.value = true
                    try {
                        // With a velocity of 0 the decay ends almost at once, leaving rotation
                        // where the drag left it.
                        rotation.animateDecay(flingVelocity, exponentialDecay())
                    } finally {
                        isAnimating.value = false
                        // Recorded once the decay has settled or been stopped.
                        restingRotation.value = rotation.value
                    }
                }
            }
            2 -> {
                val target = windowTarget.value
                if (target != null) {
                    val (zoneName, percent) = target
                    // Passed to moveWindow so the drag target is cleared when the window command
                    // finishes. An unknown zone name clears it right away.
                    val clearTarget = { windowTarget.value = null }
                    val command = mapOf(
                        "SOL_ON" to "camSolOn",
                        "SAG_ON" to "camSagOn",
                        "SOL_ARKA" to "camSolArka",
                        "SAG_ARKA" to "camSagArka",
                    )[zoneName]
                    if (command == null) {
                        clearTarget()
                    } else {
                        val appContext = context.applicationContext
                        // The move is launched in WindowControl.scope with the application
                        // context, not in the gesture's scope.
                        WindowControl.scope.launch {
                            WindowControl.moveWindow(appContext, command, percent, screenState, clearTarget)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Stores the scale in the interior or the exterior field of the view settings, leaving the
         * other one unchanged.
         */
        fun withScale(interior: Boolean, scale: Float, settings: ViewSettings): ViewSettings =
            if (interior) settings.copy(interiorScale = scale) else settings.copy(exteriorScale = scale)
    }
}
