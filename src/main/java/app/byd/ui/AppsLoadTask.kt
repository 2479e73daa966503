/*
 * Fills a Compose produced state with the launchable app list, built off the main thread.
 */
package app.byd.ui

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProduceStateScope<List<LauncherAppEntry>>.AppsLoadTask(context: Context) {
  this.value = withContext(Dispatchers.IO) {
    LaunchableAppsLoader(context)
  }
}
