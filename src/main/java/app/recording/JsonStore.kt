/*
 * Keeps a bounded list of JSON objects in one file; reads return empty instead of failing, and
 * each write goes through a synced temp file and then an atomic rename. Reads and writes
 * synchronize on the store, load and save through the methods they call.
 */
package app.recording

import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/**
 * JSON kayitlarini tek dosyada tutar (en fazla 32 kayit, en cok 128 KiB); yeni kayit basa eklenir.
 */
class JsonStore(val file: File) {  // parse hatasi = kayitsiz baslangic

    @Synchronized
    fun readAll(): List<JSONObject> = try {
        // Missing, non-regular or over-128 KiB files read as empty, and only the first 32 entries
        // are returned.
        if (!file.isFile || file.length() > 128 * 1024) emptyList() else {
            val array = JSONArray(file.readText(Charsets.UTF_8))
            (0..<minOf(array.length(), 32)).map(array::getJSONObject)
        }
    } catch (e: Throwable) {
        emptyList()
    }

    /** ReportCollector's names for [readAll] / [writeAll]. */
    fun load(): List<JSONObject> = readAll()

    fun save(kayitlar: List<JSONObject>) = writeAll(kayitlar)

    /**
     * E.g. with 32 stored, the new record leads and the oldest one, at the end, is dropped.
     */
    @Synchronized
    fun append(kayit: JSONObject) = writeAll((listOf(kayit) + readAll()).take(32))

    @Synchronized
    fun writeAll(kayitlar: List<JSONObject>) {
        if (!file.parentFile!!.isDirectory) check(file.parentFile!!.mkdirs())
        val content = JSONArray(kayitlar.take(32)).toString()
            .toByteArray(Charsets.UTF_8)
        // An oversized list throws before the temp file is touched, leaving the old file intact.
        require(content.size <= 128 * 1024)

        val previous = File(file.parentFile, "${file.name}.tmp")  // fsync + atomik degisim
        previous.outputStream().use { output ->
            output.write(content)
            output.fd.sync()
        }
        Files.move(
            previous.toPath(), file.toPath(),
            StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING,
        )
    }
}
