package core

import android.content.Context
import app.input.localize
import app.torvetro.ui.MarkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks this moment on every recording store as a manual ("elle") clip window ([MarkRequest], 30 s
 * before to 30 s after), so the parts around it are kept; returns the message to show
 * ("kr.isaretlendi", or "kr.isaretlenemedi" when no store took it).
 */
suspend fun markNow(context: Context): String {
    val marked = withContext(Dispatchers.IO, MarkRequest(context, null))
    return localize(if (marked) "kr.isaretlendi" else "kr.isaretlenemedi")
}
