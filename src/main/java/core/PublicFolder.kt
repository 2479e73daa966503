package core

import android.content.Context
import android.os.Build
import android.os.Environment
import app.recording.StorageLocator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the app may write the public Torvetro folder (all-files access), as last checked. */
data class FolderStatus(val granted: Boolean)

/**
 * The public "Torvetro" folder recordings go to when the app has file access (else they stay in the
 * app's own area, StorageLocator.getInternalRoot).
 */
object PublicFolder {
    private val statusState = MutableStateFlow(FolderStatus(false))
    val status: StateFlow<FolderStatus> = statusState.asStateFlow()

    /** All-files access (ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION) exists from Android 11. */
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** Checks the access now and publishes it in [status]. */
    fun hasAccess(context: Context): Boolean {
        val granted = if (isSupported()) Environment.isExternalStorageManager()
        else StorageLocator.hasStoragePermissions(context)
        statusState.value = FolderStatus(granted)
        return granted
    }

    /**
     * The folder of a recording kept in a public Torvetro folder, from "Torvetro" on (e.g.
     * "Torvetro/Dashcam/2025-06/14"); null for the buffer (".torvetro") and the app's own area.
     */
    fun folderOf(recording: Recording): String? {
        val dir = recording.file.absoluteFile.parentFile ?: return null
        val path = dir.invariantSeparatorsPath + "/"
        if (path.contains("/.torvetro/") || path.contains("/Android/data/") || path.startsWith("/data/")) return null
        val at = path.indexOf("/Torvetro/")
        if (at < 0) return null
        return path.substring(at + 1).trimEnd('/')
    }
}
