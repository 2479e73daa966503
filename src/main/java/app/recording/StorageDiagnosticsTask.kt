/*
 * Builds a one-line storage diagnostic: the read and write permissions, whether the internal root
 * checks out, any recorded error for the external Torvetro folder, the mount topology from
 * mountinfo, the external storage state and three app-op results. Each probe is wrapped in
 * runCatching, so a failure becomes fallback text instead of an exception.
 */
package app.recording

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import java.io.File

internal class StorageDiagnosticsTask(private val context: Context) {

    fun describe(): String {
        val internalRoot: File? = runCatching { StorageLocator.getInternalRoot(context) }.getOrNull()
        val external: File? = runCatching { File(Environment.getExternalStorageDirectory(), "Torvetro") }.getOrNull()
        // This is false when the root lookup failed.
        val internalWritable = internalRoot != null &&
            StorageLocator.isSafeRoot(internalRoot, StorageLocator.internalDir(context))
        val write = context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val read = context.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        // This stays empty unless folderErrors has an entry under the external folder's absolute
        // path.
        val error = external?.let { StorageLocator.folderErrors[it.absolutePath]?.let { c -> " hata=$c" } }.orEmpty()
        val topology = runCatching {
            // If mountinfo cannot be read or describeMounts throws, "gor=?" is used.
            StorageLocator.describeMounts(StorageLocator.cardId, File("/proc/self/mountinfo").readLines())
        }.getOrDefault("gor=?")
        val appCtx = context.applicationContext
        val state = runCatching { Environment.getExternalStorageState() }.getOrNull() ?: "?"
        val appOps = runCatching { appCtx.getSystemService(AppOpsManager::class.java) }.getOrNull()
        // The three results are joined without a separator, so read them by position: read, write,
        // legacy.
        val op = listOf(
            StorageLocator.checkAppOp(appOps, appCtx, "android:read_external_storage"),
            StorageLocator.checkAppOp(appOps, appCtx, "android:write_external_storage"),
            StorageLocator.checkAppOp(appOps, appCtx, "android:legacy_storage"),
        ).joinToString("")
        return "w=$write r=$read yazilabilir=$internalWritable$error $topology " +
                "dur=$state op=$op"
    }
}
