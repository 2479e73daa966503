package app.zenrotia

import app.torvetro.ui.MultiFunction
import java.io.File
import java.io.IOException
import java.net.URL

/** joinToString with a MultiFunction body (id 12 is the two-digit hex of a byte) as the transform. */
internal fun List<Byte>.joinToString(separator: CharSequence, transform: MultiFunction): String =
    joinToString(separator) { transform(it) as CharSequence }

/**
 * Downloads [url] into [target] (ImageCache.downloader): [checkActive] runs before the download and after
 * each block, so a cancelled caller stops it; a file over the 4 MiB the validator accepts is cut off.
 */
internal fun ImageFileValidator.httpIndir(url: URL, target: File, checkActive: () -> Any?) {
    checkActive()
    app.torvetro.ui.httpIndir(url, target) { read ->
        checkActive()
        if (read > MAX_IMAGE_BYTES) throw IOException("Görsel çok büyük")
    }
}

private const val MAX_IMAGE_BYTES = 4_194_304L
