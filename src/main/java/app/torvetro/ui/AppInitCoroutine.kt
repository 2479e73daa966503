/*
 * Returns a suspend block that, when run, loads KadranSettings with the application context.
 */
package app.torvetro.ui

import android.content.Context
import app.dashboard.KadranSettings
import kotlinx.coroutines.CoroutineScope

fun AppInitCoroutine(
    context: Context
    ): suspend CoroutineScope.() -> Unit = {
    KadranSettings.load(context.applicationContext)
}
