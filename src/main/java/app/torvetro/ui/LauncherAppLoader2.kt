/*
 * Queries the package manager on the IO dispatcher for activities that handle MAIN with the
 * LAUNCHER category. It returns one (package name, label) pair per package, sorted by label
 * without regard to case.
 */
package app.torvetro.ui

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LauncherAppLoader2(private val context: Context) {
    suspend fun load(): List<Pair<String, String>> = withContext(Dispatchers.IO) {
        val pm = context.packageManager
        val launcher = pm.queryIntentActivities(
            Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER"),
            0,
        )
        var item = ArrayList<Pair<String, String>>()
        for (info in launcher) {
            item.add(Pair(info.activityInfo.packageName, info.loadLabel(context.packageManager).toString()))
        }
        // distinctBy keeps the first activity seen for each package, so a package with several
        // launcher activities is listed once, under that first activity's label.
        item.distinctBy { it.first }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.second })
    }
}
