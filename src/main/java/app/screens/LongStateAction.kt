package app.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/**
 * The preview's seek callback: the chosen position (ms) is written to [progress], which the preview
 * draws, and posted to [request], which the player reads as its pending seek. [kind] 1 is the only
 * caller's.
 */
class LongStateAction(
    private val progress: MutableLongState,
    private val request: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Any?) {
        val ms = (position as Number).toLong()
        progress.longValue = ms
        (request as MutableState<Any?>).value = ms
    }
}
