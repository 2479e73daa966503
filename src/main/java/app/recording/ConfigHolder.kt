package app.recording

import android.content.Context
import app.transfer.DeviceAction

/** The app-wide recording holders: one ItemStore over every recording store (DashcamManager.listStorages). */
object ConfigHolder {
    @JvmField
    val instance: ConfigHolder = this

    @Volatile
    private var store: ItemStore? = null

    @JvmStatic
    fun itemStore(context: Context): ItemStore =
        store ?: synchronized(this) {
            store ?: ItemStore(DeviceAction(context.applicationContext, 9)).also { store = it }
        }

    /** ReportCollector's name for the same store. */
    @JvmStatic
    fun createScheduler(context: Context): ItemStore = itemStore(context)
}
