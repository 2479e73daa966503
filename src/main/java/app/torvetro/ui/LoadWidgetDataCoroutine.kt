/*
 * Runs resolveIcon with the view state, a shared mutable holder and the context, then stores the
 * returned bitmap, which may be null.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.torvetro.arac.gosterge.ViewState2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadWidgetDataCoroutine(
    private val state: ViewState2,
    private val stateHolder: MutableState<Any?>,
    private val context: Context,
    private val result: MutableState<ImageBitmap?>
) : suspend (CoroutineScope) -> Unit {

    // Görseli IO üzerinde hazırlar ve sonucu duruma yazar.
    override suspend fun invoke(scope: CoroutineScope) {
        // The assignment happens only after withContext returns. A load that throws or is
        // cancelled leaves result unchanged.
        result.value = withContext(Dispatchers.IO) {
            resolveIcon(
                state,
                stateHolder,
                context
            )
        }
    }
}
