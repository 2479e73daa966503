/*
 * Moves a shared integer state toward its target in a coroutine. skipAnimation sets the target at
 * once, and a value already on target returns without waiting.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AnimateValueCoroutine(
    private val open: Boolean,
    private val skipAnimation: Boolean,
    private val level: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {

    // Değeri hedefe (açıkken 5, kapalıyken 0) 120 ms aralıklarla birer adım yaklaştırır.
    override suspend fun invoke(scope: CoroutineScope) {
        val hedef = if (open) 5 else 0
        if (skipAnimation) {
            level.value = hedef
            return
        }
        if (level.value == hedef) {
            return
        }
        delay(120L)
        while (true) {
            // A delay comes before every step, so from 2 toward 5 the values 3, 4 and 5 appear at
            // 120, 240 and 360 ms.
            level.value = level.value + if (hedef > level.value) 1 else -1
            if (level.value == hedef) {
                return
            }
            delay(120L)
        }
    }
}
