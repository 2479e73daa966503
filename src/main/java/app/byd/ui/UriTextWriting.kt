package app.byd.ui

import android.content.Context
import android.net.Uri

/**
 * Writes [content] to [uri] as UTF-8 text (what the UriTextWriter coroutine does), on the caller's
 * thread; a failure comes back inside the result instead of being thrown.
 */
internal fun UriTextWriter(context: Context, uri: Uri, content: String): Result<Unit> = runCatching {
    val stream = context.contentResolver.openOutputStream(uri, "wt") ?: throw IllegalStateException("Dosya açılamadı")
    stream.bufferedWriter(Charsets.UTF_8).use { it.write(content) }
}
