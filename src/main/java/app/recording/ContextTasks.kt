package app.recording

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs a context-bound device action (a [app.transfer.DeviceAction]) on the main thread and hands back its result. */
class ContextTasks {
    suspend fun execute(context: Context, action: () -> Any?): Any? = withContext(Dispatchers.Main) { action() }

    companion object {
        @JvmField
        val instance = ContextTasks()
    }
}
