/*
 * Resolves a location through ContextBootstrap on the IO dispatcher. When one is returned, it
 * calls animateTo on the ZoomState with its latitude, longitude and 16.0, and a null result leaves
 * it untouched.
 */
package app.torvetro.ui

import android.content.Context
import app.recording.GeoLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NavLocationJob(
    private val context: Context,
    private val repository: ZoomState
) {
    suspend fun run() {
        val result: GeoLocation? = withContext(Dispatchers.IO) { ContextBootstrap(context).invoke() }
        val loc = result
        if (loc != null) repository.animateTo(loc.latitude, loc.longitude, 16.0)
    }
}
