package app.effects

import androidx.activity.result.ActivityResultLauncher

/**
 * The runtime-permission request of a screen (PermissionAction kind 0): the screen's registered
 * launcher for the multiple-permissions contract, which [launch] starts with the permissions asked.
 */
class PermissionLauncher(private val launcher: ActivityResultLauncher<Array<String>>) {
    /** The Java caller hands the names over as an Object[] (a raw list's toArray); each is a permission name. */
    fun launch(permissions: Array<out Any?>) = launcher.launch(Array(permissions.size) { permissions[it] as String })
}
