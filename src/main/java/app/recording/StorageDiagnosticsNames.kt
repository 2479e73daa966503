package app.recording

import android.app.AppOpsManager
import android.content.Context

// The names StorageDiagnosticsTask reads on StorageLocator: the folder errors and card id it keeps
// private (read through its views), the mount summary over the lines File.readLines gives, and the
// app-op mode of one storage op (appOpMode: the mode number, or "?" when it can't be read).

internal val StorageLocator.folderErrors: Map<String, String> get() = folderErrorsView

internal val StorageLocator.cardId: String? get() = storedCardId

internal fun StorageLocator.describeMounts(cardId: String?, lines: List<String>): String =
    describeMounts(cardId, ArrayList(lines))

internal fun StorageLocator.checkAppOp(manager: AppOpsManager?, context: Context, op: String): String =
    appOpMode(manager, context, op)
