package app.dial

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One stored dial design as the dial list reads it: the parsed file and the date label of its file. */
class StoredDial(val dosya: DialFile, val tarihEtiketi: String?)

/**
 * The stored dial designs ("kadranlar/<id>.json", dial.DialStorage) as the dial list (ScanFilesCoroutine)
 * reads them; a design is active unless the disabled list (devre-disi.txt, DevreDisiKayitlari) holds it.
 */
object RecordStore {
    fun directory(context: Context): File = dial.DialStorage.directory(context)

    /** Base names of the stored designs that the disabled list does not hold. */
    fun activeNames(context: Context): Set<String> {
        val disabled = DevreDisiKayitlari.kimlikler(context)
        return directory(context).listFiles(FileFilterByKind(1)).orEmpty()
            .map { it.nameWithoutExtension }
            .filterNot { it in disabled }
            .toSet()
    }

    /** Parses "<name>.json" with DialParser; null when the file is missing, unreadable or does not parse. */
    fun load(context: Context, name: String): StoredDial? = runCatching {
        val file = File(directory(context), "$name.json")
        if (!file.isFile) return null
        val dosya = DialParser.parse(file.readText(Charsets.UTF_8)).dosya ?: return null
        val modified = file.lastModified()
        StoredDial(
            dosya,
            if (modified > 0L) SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(modified)) else null,
        )
    }.getOrNull()
}
