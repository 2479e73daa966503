/*
 * Runs ProbeSuspendTask with the context on the IO dispatcher. It publishes the result, null
 * included, as the produceState value and overwrites whatever the state held before.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchWithContextCoroutine(
    private val context: Context,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend operator fun invoke(state: ProduceStateScope<Any?>) {
        val value = withContext(Dispatchers.IO, ProbeSuspendTask(context, null))
        state.value = value
    }
}
