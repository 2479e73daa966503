/*
 * Runs MarkRequest on the IO dispatcher, picks one of two localized messages from its Boolean
 * result and stores that message in statusState.
 */
package app.torvetro.ui

import android.content.Context
import app.util.LocaleTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

class MarkAction(
    val statusState: MutableState<String?>,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val marked = withContext(Dispatchers.IO, MarkRequest(context, null))
        val statusMessage = LocaleTable.lookup(if (marked) "kr.isaretlendi" else "kr.isaretlenemedi")
        MarkPage.items
        // This write happens after withContext returns, back in the coroutine's own context.
        statusState.value = statusMessage
    }
}
