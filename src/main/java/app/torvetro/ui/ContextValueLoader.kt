/*
 * Sets a produceState holder's value to the result of withContext on Dispatchers.IO, with
 * ProfileUtils(context, null) as the block; load suspends until that finishes.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ContextValueLoader(
    private val context: Context,
) {
    public suspend fun load(stateHolder: ProduceStateScope<Any?>) {
        stateHolder.value = withContext(
            Dispatchers.IO,
            ProfileUtils(context, null),
        )
    }
}
