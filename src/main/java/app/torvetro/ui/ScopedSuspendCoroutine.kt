/*
 * Suspends in a pointer input scope, running pointerEventLoop inside awaitPointerEventScope.
 */
package app.torvetro.ui

import androidx.compose.ui.input.pointer.PointerInputScope

class ScopedSuspendCoroutine {
    public suspend operator fun invoke(doc: PointerInputScope) {
        doc.awaitPointerEventScope(pointerEventLoop)
    }
}
