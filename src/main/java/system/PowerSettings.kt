package system

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opening the system's battery-optimisation settings for this app. */
object PowerSettings {
    /**
     * When the app is already exempt ([ignoring]) the optimisation list is opened, otherwise the
     * system is asked to exempt it; false when no settings screen could be started.
     */
    fun openBatterySettings(context: Context, ignoring: Boolean): Boolean = runCatching {
        val intent = if (ignoring) {
            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        } else {
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }.isSuccess
}
