package app.torvetro.arac.gosterge

import java.util.concurrent.ConcurrentHashMap

/*
 * STAND-IN: the SL7 capture helper's active capture slots and its frame-rate measurement belong to
 * the outside capture helper (libyoldas_sl7_capture.so / the maker's qcarcam parts, see GaugeUtils);
 * nothing in the tree shows how they are asked. This plain stand-in answers from state the start
 * or a test can set: the active slots and an optional measurer. With nothing set no slot is active,
 * so ProjectionManager2.logFrameRate measures nothing.
 */
object DiagnosticsHelper {
    /** Capture slots reported active. */
    @JvmField
    val activeSlots: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** Measures (slot, width, height); null: no measurement available. */
    @Volatile
    @JvmField
    var measurer: ((Int, Int, Int) -> FrameRateResult)? = null

    @JvmStatic
    fun isSlotActive(slot: Int): Boolean = slot in activeSlots
}

/** Frame rate of capture slot [slot] at [width]x[height] (blocking); "olcumYok" without a measurer. */
fun GaugeUtils.measureFrameRate(slot: Int, width: Int, height: Int): FrameRateResult =
    DiagnosticsHelper.measurer?.invoke(slot, width, height) ?: ErrorResult("olcumYok")
