package app.torvetro.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

/** The storage permission request from the settings ([checkStoragePermission]); [launcher] asks for a permission name. */
@Suppress("UNCHECKED_CAST")
suspend fun launchRequest(context: Context, launcher: Any?, storagePermission: MutableState<*>) =
    checkStoragePermission(context, launcher as ActivityResultLauncher<String>, storagePermission as MutableState<Boolean>)
