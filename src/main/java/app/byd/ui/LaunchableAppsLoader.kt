/*
 * Lists installed apps that have a launcher activity, as entries sorted by label, each with an
 * optional 96 by 96 icon.
 */
package app.byd.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.graphics.asImageBitmap
import app.torvetro.ui.drawableToBitmap

internal suspend fun LaunchableAppsLoader(context: Context): List<LauncherAppEntry> {
  val pm = context.packageManager
  val intent =
    Intent(Intent.ACTION_MAIN).apply {
      addCategory(Intent.CATEGORY_LAUNCHER)
    }
  // When a package has several launcher activities, only the first one returned supplies the label
  // and icon.
  val resolved =
    pm.queryIntentActivities(
      intent,
      PackageManager.MATCH_ALL,
    )
  // One entry per package, leaving out this app itself.
  return resolved
    .map { it.activityInfo.packageName to it }
    .distinctBy { it.first }
    .filter { it.first != context.packageName }
    .map { (packageName, info) ->
      val label = info.loadLabel(pm).toString()
      // An icon that fails to load or convert leaves the icon null instead of dropping the app.
      val icon =
        runCatching {
          drawableToBitmap(
            info.loadIcon(pm),
            96,
            96,
          ).asImageBitmap()
        }.getOrNull()
      LauncherAppEntry(
        paket = packageName,
        ad = label,
        icon = icon,
      )
    }.sortedWith(AppNameComparator())
}
