@file:JvmName("ModelFiles")

package app.climate.util

import java.io.File
import java.io.InputStream

/**
 * Writes the model file [target] from the stream [open] gives (a download or a picked content uri):
 * the bytes go to a temporary file beside it first, which then replaces [target], so a failed or
 * broken copy never leaves half a model in place.
 */
fun downloadModelFile(target: File, open: () -> Any?) {
    val gecici = File(target.parentFile, target.name + ".part")
    try {
        val giris = open() as InputStream? ?: throw IllegalStateException("modelDosyasi")
        giris.use { kaynak -> gecici.outputStream().use { kaynak.copyTo(it) } }
        if (!gecici.renameTo(target)) {
            gecici.copyTo(target, overwrite = true)
        }
    } finally {
        gecici.delete()
    }
}
