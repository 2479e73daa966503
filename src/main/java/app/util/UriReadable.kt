package app.util

import android.content.Context
import android.net.Uri

/**
 * Opens [uri] for reading and closes it again: true when a stream came back, false when the
 * provider gave none. Failures (missing file, no permission) are thrown to the caller.
 */
fun wrapFailure(context: Context, uri: Uri): Boolean =
    context.contentResolver.openInputStream(uri)?.use { true } ?: false
