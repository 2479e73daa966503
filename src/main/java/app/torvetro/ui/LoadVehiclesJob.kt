/*
 * Runs LoadVehiclesWork on Dispatchers.IO and stores its result in targetState, which keeps its
 * old value until the work returns.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadVehiclesJob(private val targetState: MutableState<List<Any?>>, private val context: Context
) {
    suspend fun run() {
        targetState.value = withContext(Dispatchers.IO, LoadVehiclesWork(context, null))
    }
}
