/*
 * Wraps PackageManager as a function object whose meaning depends on mode: 0 maps a UID to its
 * package and label, and any other mode tests for a launch intent. The argument must be an Int or
 * a String to match, or the cast throws.
 */
package app.actions

import android.content.pm.PackageManager

/**
 * Kip 0: UID için (paket adı, uygulama etiketi) çifti; diğer kiplerde: paketin başlatma
 * amacı var mı.
 */
class PackageLookup(val manager: PackageManager, val mode: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (mode) {
        0 -> appNameForUid(o as Int)
        else -> hasLaunchIntent(o as String)
    }

    fun appNameForUid(uid: Int): Pair<String, String?>? {
        // For a shared UID only the first package is used; an unknown UID gives null.
        val packageName = manager.getPackagesForUid(uid)?.firstOrNull() ?: return null
        val label = runCatching {
            manager.getApplicationLabel(manager.getApplicationInfo(packageName, 0)).toString()
        }.getOrNull()
        return Pair(packageName, label)
    }

    fun hasLaunchIntent(packageName: String): Boolean =
        manager.getLaunchIntentForPackage(packageName) != null
}
