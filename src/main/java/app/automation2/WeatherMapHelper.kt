package app.automation2

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The suggestion list of the rule editor: the launcher's apps as (package, label) pairs, sorted by
 * label (LauncherAppsLoader). Run by SuggestionLoader on the IO dispatcher.
 */
class WeatherMapHelper(private val context: Context) : suspend (CoroutineScope) -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> = LauncherAppsLoader(context).load()
}
