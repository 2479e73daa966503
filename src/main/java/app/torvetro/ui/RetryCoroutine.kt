/*
 * Pointer-input block that installs tap detection. On each tap it runs a ValueCallbackLambda built
 * from the callback, the version, the retry limit and a zero.
 */
package app.torvetro.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class RetryCoroutine(
    private val callback: (Int) -> Unit,
    private val version: Int?,
    private val maxRetries: Int,
) : suspend (PointerInputScope) -> Unit {
    override suspend operator fun invoke(state: PointerInputScope) {
        state.detectTapGestures(
            onTap = ValueCallbackLambda(callback, version, maxRetries, 0),
        )
    }
}
