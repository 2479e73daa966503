/*
 * Learns which cells of a 32x32 grid change often across successive 80x80 luma frames, and
 * publishes the result through a StateFlow of CameraStatus. readOnlyLuma works only while
 * detectorState is set and the status code is "ogreniyor". It diffs each frame against the
 * previous one stored in the buffer and counts per-cell hits. After 45 compared frames, it turns
 * the frequently changing cells that pass the caller's FunctionHolder into at most 40 merged
 * rectangles. Finishing clears detectorState and sets the status to "hazir", so later frames
 * return early until a new buffer is set.
 */
package app.recording

import app.climate.util.normalizedRegion
import app.learning.TextBuffer
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object GestureLearner {
    @Volatile
    var detectorState: TextBuffer? = null

    /**
     * Holds the only status value; readonlyState and state expose this same flow.
     */
    val stateFlow = MutableStateFlow(CameraStatus())
    val readonlyState: StateFlow<CameraStatus> = stateFlow.asStateFlow()

    /** [stateFlow] for the compiled Java callers (DefaultValueProvider). */
    @JvmField
    val state: MutableStateFlow<CameraStatus> = stateFlow

    /**
     * The learning buffer under the compiled Java callers' name: DefaultValueProvider kind 11 clears
     * it before putting the status back to "bos". Frames stop counting through that status (see
     * readOnlyLuma), and the next learning run starts from a fresh [detectorState].
     */
    @JvmField
    @Volatile
    var current: TextBuffer? = null

    fun readOnlyLuma(luma: ByteArray, gozlenen: FunctionHolder) {
        val textBuffer = detectorState ?: return
        // Frames that arrive under any other status are ignored, even when a buffer is present.
        if (stateFlow.value.code != "ogreniyor") {
            return
        }
        // Throws IllegalArgumentException for any other size. The check runs only after the early
        // returns.
        require(luma.size == 80 * 80)
        val previousFrame = textBuffer.previousFrame
        // A copy is stored so the caller may reuse its array. The first frame has no predecessor,
        // so it only seeds previousFrame and is not counted.
        textBuffer.previousFrame = luma.copyOf()
        if (previousFrame != null) {
            // Changed pixels per cell of a 32x32 grid laid over the 80x80 frame
            val iArr = IntArray(1024)
            for (i2 in luma.indices) {
                if (abs((luma[i2].toInt() and 0xff) - (previousFrame[i2].toInt() and 0xff)) > textBuffer.threshold) {
                    // Pixel (x, y) maps to cell x*32/80 + (y*32/80)*32. For example, pixel 205 (x
                    // 45, y 2) lands in cell 18. Each cell covers 2 or 3 pixels per axis.
                    iArr[i2 % 80 * 32 / 80 + i2 / 80 * 32 / 80 * 32]++
                }
            }
            for (i3 in 0 until 1024) {
                // A cell is hit for this frame once at least 3 of its pixels changed by more than
                // the threshold.
                if (iArr[i3] >= 3) {
                    textBuffer.hitCounts[i3]++
                }
            }
            textBuffer.frameCount++
        }
        // Learning progress for the status; for example, 9 compared frames give 0.2.
        val fG0 = (textBuffer.frameCount.toFloat() / 45).coerceIn(0.0f, 1.0f)
        val frameCount = textBuffer.frameCount
        if (frameCount >= 45) {
            val hitCounts = textBuffer.hitCounts
            // Cells that moved in at least 30% of the learning frames
            val active = if (frameCount >= 1) {
                hitCounts.indices.filter { hitCounts[it].toFloat() / textBuffer.frameCount >= 0.3f }.toSet()
            } else {
                emptySet()
            }
            // Cell index i is passed as column i%32 and row i/32.
            val set = active.filter { gozlenen.contains(it % 32, it / 32) }.toSet()
            val list = if (set.isEmpty()) {
                emptyList()
            } else {
                // Merge horizontal runs of cells row by row into rectangles
                val finished = ArrayList<GetCurrentFrame>()
                var openRects: List<GetCurrentFrame> = ArrayList()
                for (i8 in 0 until 32) {
                    val dikdortgenSatir = ArrayList<Pair<Int, Int>>()
                    var i9 = 0
                    while (i9 < 32) {
                        val rowStart = i8 * 32
                        if (set.contains(rowStart + i9)) {
                            var i10 = i9
                            while (i10 < 32 && set.contains(rowStart + i10)) {
                                i10++
                            }
                            dikdortgenSatir.add(Pair(i9, i10))
                            i9 = i10
                        } else {
                            i9++
                        }
                    }
                    val yeninekiler = ArrayList<GetCurrentFrame>()
                    for (run in dikdortgenSatir) {
                        val iIntValue2 = run.first
                        val iIntValue3 = run.second
                        // A run continues an open rectangle only if it spans exactly the same
                        // columns and that rectangle ended at the previous row. x and y hold the
                        // run's first column and one past its last column.
                        val rect = openRects.firstOrNull { it.x == iIntValue2 && it.y == iIntValue3 && it.bottom == i8 }
                        if (rect != null) {
                            rect.bottom = i8 + 1
                            yeninekiler.add(rect)
                        } else {
                            yeninekiler.add(GetCurrentFrame(iIntValue2, iIntValue3, i8, i8 + 1))
                        }
                    }
                    // Rectangles not continued in this row are closed. For example, runs (3,6) in
                    // rows 4 and 5 become one rectangle with x 3, y 6, top 4 and bottom 6.
                    finished.addAll(openRects.filter { !yeninekiler.contains(it) })
                    openRects = yeninekiler
                }
                finished.addAll(openRects)
                // Ranks by cell area, (y-x)*(bottom-top), keeps the 40 largest and scales the grid
                // edges to fractions from 0 to 1.
                finished.sortedByDescending { (it.y - it.x) * (it.bottom - it.top) }
                    .take(40)
                    .map { axisTwo ->
                        normalizedRegion(axisTwo.x / 32f, axisTwo.top / 32f, axisTwo.y / 32f, axisTwo.bottom / 32f, false)
                    }
            }
            detectorState = null
            stateFlow.value = CameraStatus("hazir", 1.0f, list)
        } else {
            stateFlow.value = CameraStatus("ogreniyor", fG0)
        }
    }
}
