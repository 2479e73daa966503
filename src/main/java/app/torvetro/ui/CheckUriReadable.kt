package app.torvetro.ui

import android.content.Context
import android.net.Uri
import app.util.wrapFailure

/** Uri'nin acilabildigini dener; hata olursa false doner. */
internal suspend fun checkUriReadable(context: Context, uri: Uri): Boolean =
    runCatching { wrapFailure(context, uri) }.getOrDefault(false)
