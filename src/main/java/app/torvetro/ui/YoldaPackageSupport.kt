package app.torvetro.ui

import java.io.File
import java.net.URL

/** The model packs' downloader ([PackManager.downloader]; tests can replace it there). */
internal val downloader: (URL, File, (Long) -> Unit) -> Unit
    get() = PackManager.downloader

/** Fetches [url] into [file], reporting the bytes read so far to [progress]. */
internal fun ((URL, File, (Long) -> Unit) -> Unit).download(url: URL, file: File, progress: (Long) -> Unit) {
    invoke(url, file, progress)
}

/** The model packs' running download jobs by key ([PackManager.jobs]). */
internal val jobs get() = PackManager.jobs

/** Lowercase hex SHA-256 of [file] (as PackManager checks its downloads). */
internal fun sha256(file: File): String = with(PackManager) { file.sha256() }

/** Extracts [zip] into [dir] (PackManager.extractZip; [withYolda] keeps the "yolda/" entries). */
internal fun unzip(zip: File, dir: File, withYolda: Boolean) {
    PackManager.extractZip(zip, dir, withYolda)
}

/** Drops the on-road scene images cached from the previous pack, so the new one is read. */
internal fun reloadModels() {
    SelectionState.bitmapCache.evictAll()
    SelectionState.thumbnailCache.evictAll()
}
