package app.recording

import android.content.Context

/**
 * The recording holders under the name the dashboard-side callers use: [createScheduler] is
 * ConfigHolder's app-wide ItemStore (StorageCheckCoroutine), [shared] the dashcam settings/status holder
 * (ClipTransferProvider).
 */
object DashboardManager {
    @JvmField
    val instance: DashboardManager = this

    /** The dashcam holder (settings flows). */
    @JvmField
    val shared: DashcamManager = DashcamManager

    @JvmStatic
    fun createScheduler(context: Context): ItemStore = ConfigHolder.createScheduler(context)

    /** The recording status history (DeviceTimeCoroutine): ConfigHolder's store. */
    @JvmStatic
    fun getHistoryStore(context: Context): HistoryStore = ConfigHolder.getHistoryStore(context)
}
