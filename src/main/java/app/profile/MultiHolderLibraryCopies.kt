// Library copies kept out of the build (listed in build-excludes.txt and the README): the members that R8 merged into
// MultiHolder from libraries (Compose animation specs and spring physics, the key-event and accessibility helpers, the
// drawing transform, the text-selection snapshot, a multimap builder, parcel writers, okhttp's connection pool and
// the thread-pool factory). No app code calls them under these names; MultiHolder keeps the park-session merger.
package app.profile

import B2.K0_2
import androidx.compose.ui.graphics.drawscope.DrawContext as r0
import L2.C7
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import d0.V_2
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import m.v0_2
import ui.U_2
import androidx.compose.ui.input.key.Key
import androidx.collection.LongSparseArray

open class MultiHolderLibraryCopies(
    @JvmField val kind: Int,
    flag: Boolean
) : m.F, m.u_2, v0_2, u2.e_2, ui.T_2, V_2 {
    @JvmField
    var delegate: Any? = null

    /**
     * On API 30 and above the view goes into e1.j_2; below that it is wrapped in a kind-0
     * MultiHolder, whose delegate is the View that hideKeyboard and restoreFocus cast to.
     */
    constructor(view: View) : this(1, false) {
        if (Build.VERSION.SDK_INT >= 30) {
            val impl = e1.j_2(view, 0)
            impl.i = view
            this.delegate = impl
        } else {
            this.delegate = MultiHolder(view, 0)
        }
    }

    constructor(f0: Float, f1: Float) : this(11, false) {
        this.delegate = androidx.compose.animation.core.SpringSpec(f0, f1, 0.01f)
    }

    constructor(f0: Float, f1: Float, a_2: androidx.compose.animation.core.AnimationVector?) : this(13, false) {
        // Without a_2 the spec falls back to a kind-11 MultiHolder built from the same two floats.
        val spec: m.u_2 = if (a_2 != null) B2.K_2(f0, f1, a_2) else MultiHolder(f0, f1)
        this.delegate = K0_2(spec)
    }

    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) : this(10, false) {
        // One segment per pair of neighbouring time points. For example, 3 time points give 2
        // segments, so values needs one row per time point.
        val listOfLists = arrayOfNulls<Array<m.v_2?>>(timePoints.size - 1)
        var lastMode = 1
        var segmentSize = 1
        for (i in listOfLists.indices) {
            // Mode 3 alternates between 1 and 2; unknown modes keep the previous segment's value
            when (arcModes[i]) {
                // Modes 0, 4 and 5 set the size but leave lastMode alone, so a later mode 3 still
                // alternates from the last 1 or 2.
                0 -> segmentSize = 3
                1 -> {
                    lastMode = 1
                    segmentSize = lastMode
                }
                2 -> {
                    lastMode = 2
                    segmentSize = lastMode
                }
                3 -> {
                    lastMode = if (lastMode != 1) 1 else 2
                    segmentSize = lastMode
                }
                4 -> segmentSize = 4
                5 -> segmentSize = 5
            }
            // Each row is read in pairs. A row of 4 values gives 2 curves per segment.
            val segmentCurveCount = values[i].size / 2
            val extraCurve = values[i].size % 2
            val curves = arrayOfNulls<m.v_2>(extraCurve + segmentCurveCount)
            for (j in curves.indices) {
                val index = j * 2
                curves[j] = m.v_2(
                    timePoints[i],
                    timePoints[i + 1],
                    values[i][index],
                    values[i][index + 1],
                    values[i + 1][index],
                    values[i + 1][index + 1],
                    segmentSize
                )
            }
            listOfLists[i] = curves
        }
        this.delegate = listOfLists
    }

    constructor(b_: androidx.compose.ui.unit.Density) : this(8, false) {
        this.delegate = animation.A_2(animation.D_2.a, b_)
    }

    constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) : this(5, false) {
        this.delegate = i0.a_2(k4.d_2.i, maxIdleConnections, keepAliveDuration, timeUnit)
    }

    constructor(daemon: i4.a_2) : this(7, false) {
        // With no core threads and a SynchronousQueue, every task goes straight to a thread, which
        // is created if none is idle. Idle threads end after 60 seconds.
        this.delegate = ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), daemon)
    }

    constructor(kind: Int) : this(kind, false) {
        // Kind 9 holds a LinkedHashSet, kind 15 holds j.o_2(10), and any other kind holds f1.h_2
        // built on this holder.
        this.delegate = when (kind) {
            9 -> LinkedHashSet<Any?>()
            15 -> LongSparseArray<Any?>(10)
            else -> f1.h_2(this)
        }
    }

    override fun a(): Boolean {
        // The cast fails for any other kind. It always returns false.
        delegate as K0_2
        return false
    }

    override fun b(initialValue: androidx.compose.animation.core.AnimationVector, targetValue: androidx.compose.animation.core.AnimationVector, initialVelocity: androidx.compose.animation.core.AnimationVector): Long {
        return (delegate as K0_2).b(initialValue, targetValue, initialVelocity)
    }

    override fun c(code: Int, data: Serializable?) {
        val s = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log as errors and pass data as the Throwable. Unlisted codes log
        // an empty message. Every code still reaches the receiver.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", s, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", s)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun d(playTimeNanos: Long, initialValue: androidx.compose.animation.core.AnimationVector, targetValue: androidx.compose.animation.core.AnimationVector, initialVelocity: androidx.compose.animation.core.AnimationVector): androidx.compose.animation.core.AnimationVector {
        return (delegate as K0_2).d(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun e(playTimeNanos: Long, initialValue: androidx.compose.animation.core.AnimationVector, targetValue: androidx.compose.animation.core.AnimationVector, initialVelocity: androidx.compose.animation.core.AnimationVector): androidx.compose.animation.core.AnimationVector {
        return (delegate as K0_2).e(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun f(size: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection, density: androidx.compose.ui.unit.Density): androidx.compose.ui.graphics.Outline {
        return d0.J_2(delegate as androidx.compose.ui.graphics.Path)
    }

    override fun m(initialValue: androidx.compose.animation.core.AnimationVector, targetValue: androidx.compose.animation.core.AnimationVector, initialVelocity: androidx.compose.animation.core.AnimationVector): androidx.compose.animation.core.AnimationVector {
        return (delegate as K0_2).m(initialValue, targetValue, initialVelocity)
    }

    override fun get(index: Int): m.E {
        // index is ignored, so every index returns the same delegate.
        return when (this.kind) {
            11 -> delegate as androidx.compose.animation.core.SpringSpec<*>
            else -> delegate as m.E
        }
    }

    override fun h(initialVelocity: Float): Long {
        val splineValue: Double = (delegate as animation.A_2).b(initialVelocity).toDouble()
        val divisor: Double = (animation.B_2.a - 1.0)
        // This is converted to whole milliseconds before the scaling to nanoseconds. If exp(...)
        // is 0.25, the result is 250 ms, which is 250,000,000 ns.
        return (Math.exp(splineValue / divisor) * 1000.0).toLong() * 1000000L
    }

    override fun i(): Float {
        return 0.0f
    }

    override fun j(initialValue: Float, initialVelocity: Float): Float {
        val spline = delegate as animation.A_2
        val splineValue: Double = spline.b(initialVelocity)
        val rate = animation.B_2.a
        val scale: Double = (spline.g * spline.h).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * splineValue) * scale).toFloat()
        // Zero velocity has signum 0, so initialValue comes back unchanged.
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun n(velocity: Float, timeNanos: Long): Float {
        // Integer division truncates, so 1,999,999 ns counts as 1 ms.
        val millis = timeNanos / 1000000L
        val flingInfo = (delegate as animation.A_2).a(velocity)
        val duration = flingInfo.c
        val progress = l.b_2.a(if (duration > 0L) millis.toFloat() / duration else 1.0f)
        // Duration is in milliseconds, so the factor of 1000 gives a per-second rate.
        return Math.signum(flingInfo.a) * progress.b * flingInfo.b / duration * 1000.0f
    }

    override fun o(start: Float, velocity: Float, timeNanos: Long): Float {
        val millis = timeNanos / 1000000L
        val flingInfo = (delegate as animation.A_2).a(velocity)
        val duration = flingInfo.c
        // A duration of zero or less counts as a finished fling, with fraction 1.
        val fraction = if (duration > 0L) millis.toFloat() / duration else 1.0f
        return Math.signum(flingInfo.a) * flingInfo.b * l.b_2.a(fraction).a + start
    }

    override fun p(keyEvent: KeyEvent): Int {
        val shiftPressed = keyEvent.isShiftPressed
        var value = 0

        // Ctrl+Shift is tested before Ctrl alone, Ctrl before Shift, and Shift before Alt. Only
        // the first matching modifier group is consulted, and 0 means unmapped.
        if (shiftPressed && keyEvent.isCtrlPressed) {
            val v = b3.x_2.v(keyEvent.keyCode)
            value = when {
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.DirectionLeft.keyCode) -> 35
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.DirectionRight.keyCode) -> 36
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.DirectionUp.keyCode) -> 38
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.DirectionDown.keyCode) -> 37
                else -> value
            }
        } else if (keyEvent.isCtrlPressed) {
            val v = b3.x_2.v(keyEvent.keyCode)
            value = when {
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.DirectionLeft.keyCode) -> 4
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.DirectionRight.keyCode) -> 3
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.DirectionUp.keyCode) -> 6
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.DirectionDown.keyCode) -> 5
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.H.keyCode) -> 20
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.Delete.keyCode) -> 23
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.Backspace.keyCode) -> 22
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.Backslash.keyCode) -> 43
                else -> value
            }
        } else if (keyEvent.isShiftPressed) {
            val v = b3.x_2.v(keyEvent.keyCode)
            value = when {
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.MoveHome.keyCode) -> 41
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.MoveEnd.keyCode) -> 42
                else -> value
            }
        } else if (keyEvent.isAltPressed) {
            val v = b3.x_2.v(keyEvent.keyCode)
            value = when {
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.Backspace.keyCode) -> 24
                m0.a_2.a(v, androidx.compose.ui.input.key.Key.Delete.keyCode) -> 25
                else -> value
            }
        }

        // Unmapped keys fall back to the wrapped key mapping
        return if (value != 0) value else (delegate as U_2).p(keyEvent)
    }

    open fun onExtras(virtualViewId: Int, info: f1.g_2?, extraDataKey: String?, args: Bundle?) {}

    open fun getEmptyFragment(): f1.g_2? {
        return null
    }

    open fun getPlaceholder(virtualViewId: Int): f1.g_2? {
        return null
    }

    open fun onPerformAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    open fun hideKeyboard() {
        val view = (delegate as View?)
        // A null delegate makes this a no-op.
        if (view != null) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun restoreFocus() {
        val view = delegate as View? ?: return

        // Text editors, and views in edit mode, take focus themselves. Otherwise the window's
        // currently focused view is used.
        val targetView: View? = if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            view.rootView.findFocus()
        } else {
            view.requestFocus()
            view
        }

        // Without a focused view, fall back to the content root
        val realView: View? = targetView ?: view.rootView.findViewById<View>(android.R.id.content)

        // The post happens only while the window has focus.
        if (realView != null && realView.hasWindowFocus()) {
            realView.post(A2.b_2(realView, 26))
        }
    }

    // Drawing method wrappers
    open fun clipPath(path: androidx.compose.ui.graphics.Path, clipOp: Int) {
        (delegate as r0).h().f(path, clipOp)
    }

    open fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        (delegate as r0).h().g(left, top, right, bottom, clipOp)
    }

    open fun translate(dx: Float, dy: Float) {
        (delegate as r0).h().h(dx, dy)
    }

    open fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (delegate as r0).h()
        // The steps are translate to the pivot, scale, then translate back, so the pivot stays
        // fixed. Reordering them moves the pivot.
        transform.h(c0.b_2.e(pivot), c0.b_2.f(pivot))
        transform.c(scaleX, scaleY)
        transform.h(-c0.b_2.e(pivot), -c0.b_2.f(pivot))
    }

    open fun rotateAround(degrees: Float, pivot: Long) {
        val transform = (delegate as r0).h()
        // The same translate, rotate, translate-back order keeps the pivot fixed.
        transform.h(c0.b_2.e(pivot), c0.b_2.f(pivot))
        transform.d(degrees)
        transform.h(-c0.b_2.e(pivot), -c0.b_2.f(pivot))
    }

    open fun resizeBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val canvas = delegate as r0
        val transform = canvas.h()
        // The insets are subtracted from the current size. For example, 100×80 with left 10, right
        // 10, top 5 and bottom 5 gives 80×70.
        val size = b3.o_2.l(
            c0.e_2.d(canvas.m()) - (right + left),
            c0.e_2.b(canvas.m()) - (bottom + top)
        )
        // The negated comparison also catches NaN.
        if (!(c0.e_2.d(size) >= 0.0f) || !(c0.e_2.b(size) >= 0.0f)) {
            d0.P_2.I("Width and height must be greater than or equal to zero")
        }
        canvas.A(size)
        // The origin moves to the top-left inset after the resize.
        transform.h(left, top)
    }

    /**
     * Each frame's entry is built from the state stored by earlier frames, before this frame
     * updates it. The stored state is then kept while frame.e is true and dropped otherwise.
     */
    open fun buildSnapshot(result: app.trip.M_2, clipboardManager: v0.t_2): C7 {
        val buffer = result.b as ArrayList<*>
        val timelineSnapshot = LongSparseArray<Any?>(buffer.size)
        val count = buffer.size
        for (index in 0 until count) {
            val frame = buffer[index] as o0.u_2
            val displayModeId = frame.a
            // The delegate keeps the last pressed state per id
            val previousSnapshot = delegate as LongSparseArray<Any?>
            // An index of 0 or more means the id was found.
            val streakIndex = k.a_2.b(previousSnapshot.h, previousSnapshot.j_3, displayModeId)
            val deleted = j.p_2.a
            var stored: Any? = if (streakIndex >= 0) previousSnapshot.i[streakIndex] else null
            // A slot holding the j.p_2.a marker counts as empty.
            if (stored === deleted) {
                stored = null
            }
            val displayMode = stored as o0.t_2?

            val durationMs: Long
            val streakValidUntil: Long
            val preciseTracking: Boolean

            if (displayMode == null) {
                durationMs = frame.b
                streakValidUntil = frame.d
                preciseTracking = false
            } else {
                // Stored state overrides the frame's own duration and streak values.
                streakValidUntil = clipboardManager.D(displayMode.b)
                durationMs = displayMode.a
                preciseTracking = displayMode.c
            }

            val displayModeKey = frame.a
            timelineSnapshot.b(
                displayModeKey,
                androidx.compose.ui.input.pointer.PointerInputChange(
                    displayModeKey,
                    frame.b,
                    frame.d,
                    frame.e,
                    frame.f,
                    durationMs,
                    streakValidUntil,
                    preciseTracking,
                    frame.g,
                    frame.i,
                    frame.j,
                    frame.k
                )
            )

            val value4 = frame.a
            val previousSession = frame.e
            if (previousSession) {
                previousSnapshot.put(value4, o0.t_2(frame.b, frame.c, previousSession))
            } else {
                val removeIndex = k.a_2.b(previousSnapshot.h, previousSnapshot.j_3, value4)
                if (removeIndex >= 0) {
                    val remaining = previousSnapshot.i
                    // An already-cleared slot is skipped, so g is set only when an entry is
                    // actually removed.
                    if (remaining[removeIndex] !== deleted) {
                        remaining[removeIndex] = deleted
                        previousSnapshot.g = true
                    }
                }
            }
        }
        return C7(
            timelineSnapshot,
            result
        )
    }

    open fun putEntry(key: Any?, value: Any?) {
        // The map is created on first use.
        var map = delegate as p3.z_2?
        if (map == null) {
            map = p3.z_2.a()
            delegate = map
        }
        var values = map.get(key) as p3.M_2?
        if (values == null) {
            p3.T_2.h
            // Each new key starts with an expected size of 4.
            p3.u_2.c(4, "expectedSize")
            values = p3.P_2(4)
            var target = delegate as p3.z_2?
            if (target == null) {
                target = p3.z_2.a()
                delegate = target
            }
            target.put(key, values)
        }
        values.b(value)
    }

    open fun writeByte2(byte: Byte) {
        (delegate as Parcel).writeByte(byte)
    }

    open fun writeFloat2(float: Float) {
        (delegate as Parcel).writeFloat(float)
    }

    open fun writeEncoded(packed: Long) {
        val unitType = P0.m_2.b(packed)
        var typeCode = 0
        // A 0L unit writes type 0. The other two listed units write 1 and 2, and any other unit
        // also writes 0.
        if (!P0.n_2.a(unitType, 0L)) {
            if (P0.n_2.a(unitType, 4294967296L)) {
                typeCode = 1
            } else if (P0.n_2.a(unitType, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte2(typeCode.toByte())
        // The float follows the type byte only when the unit is not 0L.
        if (!P0.n_2.a(P0.m_2.b(packed), 0L)) {
            writeFloat2(P0.m_2.c(packed))
        }
    }

    companion object {
        @JvmStatic
        fun clipToSize(holder: MultiHolder, right: Float, bottom: Float) {
            // The clip covers the area from the origin to (right, bottom).
            holder.clipRect(0.0f, 0.0f, right, bottom, 1)
        }
    }

}
