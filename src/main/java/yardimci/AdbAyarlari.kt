package yardimci

import android.content.Context
import android.provider.Settings

/** Turns the device's ADB on through the global setting (needs WRITE_SECURE_SETTINGS). */
object AdbAyarlari {
    /** Turns ADB on; with [zorla] it is turned off first, so adbd restarts. */
    fun etkinlestir(context: Context, zorla: Boolean) {
        val cr = context.contentResolver
        if (zorla) {
            Settings.Global.putInt(cr, Settings.Global.ADB_ENABLED, 0)
        } else if (Settings.Global.getInt(cr, Settings.Global.ADB_ENABLED, 0) == 1) {
            return
        }
        Settings.Global.putInt(cr, Settings.Global.ADB_ENABLED, 1)
    }

    /** Writes the ADB setting only when it is off; returns the name of the setting written, else null. */
    fun guvenliAyarYaz(context: Context): String? {
        val cr = context.contentResolver
        if (Settings.Global.getInt(cr, Settings.Global.ADB_ENABLED, 0) == 1) return null
        return if (Settings.Global.putInt(cr, Settings.Global.ADB_ENABLED, 1)) Settings.Global.ADB_ENABLED else null
    }
}
