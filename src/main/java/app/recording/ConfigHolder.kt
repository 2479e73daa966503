package app.recording

import android.content.Context
import app.transfer.DeviceAction
import java.io.File
import java.util.UUID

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

    /** This process's run: the status history marks the gap to an earlier run as "belirsiz". */
    private val session: String = UUID.randomUUID().toString()

    @Volatile
    private var history: HistoryStore? = null

    /**
     * The app-wide recording status history (intervals of CameraConfig.COMPLIANCE states), kept in
     * "tani/kamera-kayit-kapsami.json" beside the other coverage files the report reads.
     */
    @JvmStatic
    fun getHistoryStore(context: Context): HistoryStore =
        history ?: synchronized(this) {
            history ?: HistoryStore(session, File(context.applicationContext.filesDir, "tani/kamera-kayit-kapsami.json"))
                .also { history = it }
        }
}
