/*
 * A touch listener with two behaviours, chosen by which constructor built it: mode 0 hands outside
 * touches to MenuActions.beginDrag, and mode 1 drags the floating gauge window. Both constructors
 * store their arguments in the same five untyped fields, and onTouch casts them back according to
 * mode, so what a field holds depends on the constructor. The Ref holders are shared with the
 * creator, so values written here are seen there and persist between touch events.
 */
package app.climate.ui

import app.torvetro.arac.gosterge.FloatingGauge
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class DragTouchListener : android.view.View.OnTouchListener {
    val mode: Int
    val stateRef: java.io.Serializable
    val target: Any
    val extraRef: java.io.Serializable
    val config: Any

    /**
     * Mode 0 layout: state, controller, config, expanded and extra go into stateRef, target,
     * config, flagRef and extraRef.
     */
    constructor(
        state: Ref.ObjectRef<*>,
        controller: Ref.ObjectRef<*>,
        config: Formulas,
        scope: CoroutineScope,
        expanded: Ref.BooleanRef,
        extra: Ref.ObjectRef<*>,
    ) {
        this.mode = 0
        this.stateRef = state
        this.target = controller
        this.extraRef = extra
        this.config = config
        this.flagRef = expanded
    }

    /**
     * Mode 1 layout: the window's saved origin goes into stateRef and extraRef, the finger's raw
     * start into config and flagRef, and the LayoutParams into target.
     */
    constructor(
        downX: Ref.IntRef,
        lp: android.view.WindowManager.LayoutParams,
        downY: Ref.IntRef,
        touchX: Ref.FloatRef,
        touchY: Ref.FloatRef,
    ) {
        this.mode = 1
        this.stateRef = downX
        this.target = lp
        this.extraRef = downY
        this.config = touchX
        this.flagRef = touchY
    }

    val flagRef: java.io.Serializable

    override fun onTouch(v: android.view.View?, event: android.view.MotionEvent?): Boolean {
        if (mode == 0) {
            if (event?.action == android.view.MotionEvent.ACTION_OUTSIDE) {
                MenuActions.beginDrag(
                    stateRef as Ref.ObjectRef<*>,
                    target as Ref.ObjectRef<*>,
                    config as Formulas,
                    flagRef as Ref.BooleanRef,
                    extraRef as Ref.ObjectRef<*>,
                )
            }
            // Mode 0 returns false for every event, so it never consumes a touch.
            return false
        }
        // Ignored while the gauge is locked, on a null event or during multi-touch, but the event
        // is still consumed by the final return true.
        if (!FloatingGauge.locked && event != null && event.pointerCount == 1) {
            val downX = stateRef as Ref.IntRef
            val downY = extraRef as Ref.IntRef
            val touchX = config as Ref.FloatRef
            val touchY = flagRef as Ref.FloatRef
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    val lp = target as android.view.WindowManager.LayoutParams
                    downX.element = lp.x
                    downY.element = lp.y
                    touchX.element = event.rawX
                    touchY.element = event.rawY
                }

                android.view.MotionEvent.ACTION_MOVE -> {
                    // The new position is the window origin at ACTION_DOWN plus the finger's
                    // travel; e.g. origin 100 with rawX moving from 400 to 430 gives posX 130.
                    FloatingGauge.posX = downX.element + (event.rawX - touchX.element).toInt()
                    FloatingGauge.posY = downY.element + (event.rawY - touchY.element).toInt()
                    FloatingGauge.applyPosition(false)
                }
            }
        }
        return true
    }
}
