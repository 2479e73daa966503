package app.recording

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow

/** Kayit deposu izni ve yeniden tarama istekleri. */
object DashcamStorageManager {
    /** Kayit klasorlerinin adlari (uygulama ve kart kokleri altinda). */
    val recordingFolders = setOf("dashcam", "kayitlar")

    /** Depo yeniden taranmali (izin ya da secim degisti); bekleyenler ilk degerde uyanir. */
    @JvmField
    val cleanupSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun hasStoragePermission(context: Context): Boolean = StorageLocator.hasStoragePermissions(context)

    /** Kullanilan bir depo yoksa true. */
    fun isStorageBlocked(): Boolean = StorageLocator.storageStateFlow.value.used == "yok"

    /** Izin varsa yeniden tarama ister ve true doner; yoksa false (cagiran izni ister). */
    suspend fun cleanupRequests(context: Context, reason: String): Boolean {
        if (!hasStoragePermission(context)) return false
        cleanupSignal.emit(Unit)
        return true
    }
}
