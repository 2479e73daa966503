/*
 * Lists the device's launchable apps on the IO dispatcher, leaving out this app itself. Each app
 * becomes a package entry with its label and a 128 by 128 icon bitmap, and the list is sorted with
 * SortComparator(1).
 */
package app.torvetro.ui

import android.content.Context
import android.content.Intent
import app.graphics.BitmapHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadLauncherApps(context: Context): List<AppScreens.PackageEntry> = withContext(Dispatchers.IO) {
    val pm = context.packageManager
    // Only the first launcher activity of each package is kept. An icon that fails to convert
    // leaves that entry's icon null instead of failing the whole list.
    val query = pm.queryIntentActivities(
        Intent("android.intent.action.MAIN")
                .addCategory("android.intent.category.LAUNCHER"),
    131072
    )
            .map { it.activityInfo.packageName to it }
            .distinctBy { it.first }
            .filterNot { it.first == context.packageName }
            .map { (packageName, info) ->
                AppScreens.PackageEntry(
                    packageName = packageName,
                    label = info.loadLabel(pm).toString(),
                    icon = runCatching { BitmapHolder(drawableToBitmap(info.loadIcon(pm), 128, 128)) }.getOrNull(),
                )
            }
            .sortedWith(SortComparator(1))
    query
}
