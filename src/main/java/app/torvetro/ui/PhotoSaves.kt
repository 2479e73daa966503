package app.torvetro.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.input.localize
import app.logging.DashboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the picked picture as the dial photo (DashboardUtils.saveDialPhoto, off the main thread).
 * [message] gets "tkf.kaydedildi" or "tkf.okunamadi"; a saved photo bumps [version] so the dial reloads it.
 */
internal suspend fun saveDialPhoto(context: Context, uri: Uri, message: MutableState<String?>, version: MutableIntState) {
    val saved = withContext(Dispatchers.IO) { runCatching { DashboardUtils.saveDialPhoto(context, uri) }.getOrDefault(false) }
    message.value = localize(if (saved) "tkf.kaydedildi" else "tkf.okunamadi")
    if (saved) version.intValue += 1
}

/**
 * Imports the picked picture as the home screen's wall picture (UriImporter); once it is stored,
 * [onSaved] gets the wall background's key ("duvar") so the caller can switch the background to it.
 */
internal suspend fun saveWallpaperImage(onSaved: (String) -> Unit, context: Context, uri: Uri, message: MutableState<String?>) =
    UriImporter(context, uri, message) { onSaved(CarRepository.DUVAR.key) }.importUri()
