package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the background task on the IO dispatcher. */
fun backgroundWorker(context: Context): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO, backgroundTask(context))
}
