/*
 * Runs prepareAssets with the held context on the IO dispatcher, suspending until it returns.
 */
package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AssetWarmupJob(private val context: Context) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            prepareAssets(context)
        }
    }
}
