/*
 * Packs several small callbacks into one class, where branch picks the body and each branch casts
 * the four untyped fields to its own types. Branch 0 counts distinct animation frames and forwards
 * each frame time. Branches 1 and 2 build ProcessStatus records. Branch 3 toggles one cell of a
 * 4×4 grid from a tap, and through the zero-argument call it flags dial content as drawn.
 */
package app.dashboard

import android.content.Context
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.automation.AutomationRule
import app.automation.Point2
import app.automation.ProcessStatus
import app.panel.ModeDispatchCoroutine
import app.panel.RouteComposables
import app.recording.DetectionSettings
import app.recording.MathUtils
import render.LoadLevels
import app.render.RenderLevel
import kotlin.jvm.internal.Ref.LongRef
import org.json.JSONObject

class DashboardAction : (Any?) -> Any?, () -> Any? {
    val state: Any?
    val previous: Any?
    val startTime: Long
    val next: Any?

    // Selects which of the callbacks this instance performs.
    val branch: Int

    constructor(state: Any?, previous: Any?, startTime: Long, next: Any?, branch: Int) {
        this.state = state
        this.previous = previous
        this.startTime = startTime
        this.next = next
        this.branch = branch
    }

    /**
     * Builds the grid-tap action (branch 3): startTime feeds offset normalization, previous holds
     * the 1-based grid slot and next the Context.
     */
    constructor(startTime: Long, state: MutableState<DetectionSettings>, previous: IntState, next: Context) : this(state, previous, startTime, next, 3) {}

    constructor(state: AutomationRule, previous: Point2?, next: String, startTime: Long) : this(state, previous, startTime, next, 1) {}

    /** renderDashboard's side effect (kind 3): notes that the ready dial screen was composed. */
    constructor(kind: Int) : this(null, null, 0L, null, kind) {}

    /** Kind 3: marks the dial's content drawn ([KadranFrameMonitor.contentDrawn]), which the dial's frame statistics read. */
    override operator fun invoke(): Any? {
        if (branch == 3) KadranFrameMonitor.contentDrawn = true
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(obj: Any?): Any? {
        return when (branch) {
            0 -> {
                val frameTimeNanos: Long = obj as Long
                val frameClock = state as FrameClock
                // A repeated frame time is neither counted nor recorded, but it is still forwarded
                // to next below.
                if (frameTimeNanos != frameClock.lastFrameNanos) {
                    frameClock.lastFrameNanos = frameTimeNanos
                    frameClock.pendingNanos += 1L
                    // Frames are recorded only while the LongRef holds under 995,000,000 ns; late
                    // means more than 25,000,000 ns (25 ms) passed since startTime, and the
                    // timestamp passed on is the time source in milliseconds.
                    if ((previous as LongRef).element < 995000000L) {
                        val renderLevel = RenderLevel.CIZICI
                        val nanoTimeSource = frameClock.timeSource
                        val late = (nanoTimeSource.invoke() as Number).toLong() - startTime > 25000000L
                        LoadLevels.recordFrame((nanoTimeSource.invoke() as Number).toLong() / 1000000L, renderLevel, late)
                    }
                }
                (next as (Any?) -> Any?).invoke(frameTimeNanos)
            }
            1 -> {
                val rule = state as AutomationRule
                // Progress is step index + 1 out of rule.steps.size, so a null step reports 0 and
                // index 2 reports 3.
                val step = previous as Point2?
                ProcessStatus(rule.code, "calisiyor", (if (step != null) step.index else -1) + 1, rule.steps.size, System.currentTimeMillis(), next as String, startTime, 480)
            }
            2 -> {
                val code = state as String?
                val result = previous as JSONObject
                // optInt yields 0 when the key is missing or not convertible, so the status then
                // reports 0 of 0.
                val size = result.optInt("toplam")
                ProcessStatus(code, "tamam", size, result.optInt("toplam"), startTime, (next as String?)!!, 0L, 1504)
            }
            else -> {
                val pair = ModeDispatchCoroutine.normalizeOffset(startTime, obj as Offset)
                val floatValue = (pair.first as Number).toFloat()
                val floatValue2 = (pair.second as Number).toFloat()
                val cells = 4f
                // Each normalized coordinate is scaled to four cells, truncated and clamped to
                // 0..3, giving bit row*4+col; e.g. x 0.6, y 0.3 gives column 2, row 1, bit 6 (mask
                // 64).
                val bitIndex = MathUtils.clampInt((floatValue2 * cells).toInt(), 0, 3) * 4 + MathUtils.clampInt((floatValue * cells).toInt(), 0, 3)
                val grid = state as MutableState<DetectionSettings>
                val gridBits: MutableList<Int> = grid.value.izgara.toMutableList()
                val safeIndex = previous as IntState
                // The grid slot is 1-based, so intValue 1 edits the first entry; XOR toggles the
                // bit, and a second tap on the same cell clears it.
                gridBits[safeIndex.intValue - 1] = (1 shl bitIndex) xor gridBits[safeIndex.intValue - 1]
                RouteComposables.isRouteVisible(next as Context, grid.value.copy(izgara = gridBits))
                Unit
            }
        }
    }
}
