package app.torvetro.ui

import android.content.Context
import app.recording.DashcamManager
import kotlinx.coroutines.CoroutineScope

/**
 * The IO part of a manual mark (as core.markNow): records a manual ("elle") clip window from 30 s before
 * to 30 s after the mark time on every recording store; true when at least one store took it.
 * [at] is the mark time, null for now.
 */
class MarkRequest(private val context: Context, private val at: Long?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val now = at ?: System.currentTimeMillis()
        val stores = runCatching { DashcamManager.get().listStorages(context) }.getOrDefault(emptyList())
        var any = false
        for (store in stores) {
            runCatching {
                store.recordWindow(now, now - 30_000L, now + 30_000L, null, null, "", "", "elle", emptyList<Any?>())
            }.onSuccess { any = true }
        }
        if (any) MarkPage.add(now)
        return any
    }
}
