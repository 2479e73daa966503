package app.recording

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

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

    /**
     * Whether recording may start now: true when a store is in use; otherwise a rescan is asked for
     * ([cleanupRequests] for "kayit", false without the storage permission) and a store is awaited for up to 5 s.
     */
    suspend fun checkRecordWindow(context: Context): Boolean {
        if (!isStorageBlocked()) return true
        if (!cleanupRequests(context, "kayit")) return false
        return withTimeoutOrNull(5_000L) { StorageLocator.storageStateFlow.first { it.used != "yok" } } != null
    }

    /**
     * After the storage permission screen: when the permission is now held, the stores are scanned
     * again and the call waits (up to 5 s) for a store to come into use; false when it is still missing.
     */
    suspend fun grantRecordPermission(context: Context, reason: String): Boolean {
        if (!hasStoragePermission(context)) return false
        cleanupSignal.emit(Unit)
        return checkRecordWindow(context)
    }
}
