package core

import android.content.Context
import app.input.localize
import app.recording.DashcamManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A manual mark keeps the parts from 30 s before to 30 s after the tap (the app's 30 s clip). */
private const val MARK_MARGIN_MS = 30_000L

/**
 * Marks this moment on every recording store as a manual ("elle") clip window, so the parts around it
 * are kept; returns the message to show ("kr.isaretlendi", or "kr.isaretlenemedi" when no store took it).
 */
suspend fun markNow(context: Context): String {
    val marked = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        val stores = runCatching { DashcamManager.get().listStorages(context) }.getOrDefault(emptyList())
        var any = false
        for (store in stores) {
            runCatching {
                store.recordWindow(now, now - MARK_MARGIN_MS, now + MARK_MARGIN_MS, null, null, "", "", "elle", emptyList<Any?>())
            }.onSuccess { any = true }
        }
        any
    }
    return localize(if (marked) "kr.isaretlendi" else "kr.isaretlenemedi")
}
