package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Reapplies the storage choice every three seconds until the scope is cancelled.
class DelayedChoiceApplier(private val settings: MutableState<*>, private val context: Context) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // Each pass runs on IO, and the three-second delay starts only after it finishes, so
            // passes never overlap.
            withContext(Dispatchers.IO, ChoiceApplier(settings, context))
            delay(3000L)
        }
    }
}
