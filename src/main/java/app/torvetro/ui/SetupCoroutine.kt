/*
 * Coroutine body that loads the app list and picks the preferred entry. Any thrown exception
 * becomes a null result.
 */
package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class SetupCoroutine(private val context: Context) : suspend (CoroutineScope) -> Any? {

    // Tercih edilen uygulamayi secer; hata durumunda null doner.
    override suspend fun invoke(scope: CoroutineScope): Any? =
        runCatching {
            AppsRepository.pickPreferred(context, AppsRepository.loadApps(context))
        }.getOrNull()
}
