package app.torvetro.ui

import android.content.Context
import app.automation.AppRepository
import kotlinx.coroutines.CoroutineScope

/** The IO body ContextCoroutine waits on: sets up the automation store with the app context. */
class ContextIoCoroutine(private val appContext: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppRepository.initialize(appContext)
    }
}
