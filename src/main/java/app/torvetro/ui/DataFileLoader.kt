package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation

/** The IO body runLoadValueJob runs: the preferred navigation app, package to name ([CameraSession]). */
fun getDataFile(context: Context, continuation: Continuation<*>?): CameraSession = CameraSession(context, continuation)

/** withContext over [CameraSession], typed as runLoadValueJob reads the result (see IoBodyCalls). */
@Suppress("UNCHECKED_CAST")
internal suspend fun withContext(context: CoroutineContext, block: CameraSession): Pair<String, String>? =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Pair<String, String>?)
