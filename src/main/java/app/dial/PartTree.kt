package app.dial

import androidx.compose.runtime.MutableLongState

/** The parts of a dial file (its part list) under the name the parts bundle uses. */
typealias Parts = List<DataSource2>

/** The group's parts. */
val Group.children: List<DataSource2> get() = parcalar

/** The parts a window shows in place of its source (the window's second field). */
@Suppress("UNCHECKED_CAST")
val Window2.second: List<DataSource2> get() = bos as List<DataSource2>

/** This part and, depth first, all parts under it ([agacAcilim]). */
fun DataSource2.parcaDizisi(): Sequence<DataSource2> = sequence { agacAcilim(this@parcaDizisi) }

/**
 * Reads the frame tick the motion loop counts up ([runMotionLoop] through LambdaDispatcher kind 1), so a draw pass
 * that calls it is drawn again on every tick.
 */
internal fun MutableLongState.clear() {
    longValue
}
