package app.torvetro.ui

import android.content.Context
import app.recording.DashcamManager
import kotlinx.coroutines.CoroutineScope

/**
 * The background task [backgroundWorker] runs on the IO dispatcher: the dashcam cleanup for
 * [context] ([DashcamManager.runCleanup], the body BackgroundInitializer holds); its result is
 * whether anything was cleaned.
 */
fun backgroundTask(context: Context): suspend CoroutineScope.() -> Boolean = {
    DashcamManager.instance.runCleanup(context)
}
