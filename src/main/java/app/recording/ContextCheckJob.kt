/*
 * Hands ContextTasks.instance a DeviceAction(context, 11) and returns whatever execute produces.
 */
package app.recording

import android.content.Context
import app.transfer.DeviceAction

class ContextCheckJob(private val context: Context) {
    suspend fun run(): Any? {
        return ContextTasks.instance.execute(context, DeviceAction(context, 11))
    }
}
