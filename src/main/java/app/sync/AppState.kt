package app.sync

/**
 * The screens' shared account state: [instance] answers their account calls through CloudSync
 * (CloudSyncAccount's sendRecord / connectVehicle).
 */
object AppState {
    @JvmStatic
    val instance: AppState
        get() = this

    /** Aracı hesaba bağlar (CloudSync.connectVehicle). */
    suspend fun connectVehicle() = CloudSync.connectVehicle()

    /** Runs [onaySenkronizasyonu] under the cloud lock; a null quiet flag counts as not quiet. */
    suspend fun sendRecord(kategori: String, kaynak: String, sessiz: Boolean?, onaySenkronizasyonu: suspend () -> Unit) =
        CloudSync.sendRecord(kategori, kaynak, sessiz ?: false, onaySenkronizasyonu)
}
