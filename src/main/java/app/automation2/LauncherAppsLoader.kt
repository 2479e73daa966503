/*
 * Lists launcher-visible apps as package name and label pairs, one per package, sorted by label
 * ignoring case.
 */
package app.automation2

import android.content.Context
import android.content.Intent

/**
 * Başlatıcıda görünen uygulamaları (paket adı, etiket) çiftleri olarak listeler.
 */
class LauncherAppsLoader(private val context: Context) {
    fun load(): List<Pair<String, String>> {
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activities = pm.queryIntentActivities(intent, 0)
        // When a package has several launcher activities, distinctBy keeps the label of the first
        // one returned.
        return activities
            .map { it.activityInfo.packageName to it.loadLabel(context.packageManager).toString() }
            .distinctBy { it.first }
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.second })
    }
}
