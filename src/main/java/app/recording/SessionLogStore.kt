package app.recording

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

class SessionLogStore(private val logFile: File) {
    private val kilit = Any()
    /**
     * An empty file, a file over 4 MiB or any parse failure starts with an empty list. At most the
     * last 4096 stored entries are loaded.
     */
    var entries: List<JSONObject> = try {
        if (logFile.isFile && logFile.length() in 1..4L * 1024L * 1024L) {
            val dizi = JSONArray(logFile.readText(Charsets.UTF_8))
            (maxOf(0, dizi.length() - 4096) until dizi.length()).map { dizi.getJSONObject(it) }
        } else emptyList()
    } catch (e: Throwable) { emptyList() }
    var lastWrittenVersion = 0L
    private var lastSavedVersion = 0L

    @Throws(JSONException::class)
    @Synchronized
    fun appendEntry(videoId: String, startMs: Long, endMs: Long, source: String, intact: Boolean, time: JSONObject?) {
        // Requires "dc-" plus 36 lowercase hex or hyphen characters, a positive start, and an end
        // after the start.
        require(videoId.matches(Regex("dc-[a-f0-9-]{36}")) && startMs > 0 && endMs > startMs)
        val girdi = JSONObject().put("ad", videoId).put("bas", startMs).put("son", endMs)
            .put("kaynak", source).put("saglam", intact).put("zaman", time ?: JSONObject.NULL)
        // An entry with the same id is replaced. Order is start descending, with ties broken by id
        // descending, capped at 4096.
        entries = (entries.filterNot { it.optString("ad") == videoId } + girdi)
            .sortedWith(compareByDescending<JSONObject> { it.optLong("bas") }.thenByDescending { it.optString("ad") })
            .take(4096)
        // A version number ahead of lastSavedVersion tells flush there is unsaved data.
        lastWrittenVersion++
    }

    @Throws(IOException::class)
    fun flush(): Unit = synchronized(kilit) {
        val snapshot = synchronized(this) {
            if (lastWrittenVersion == lastSavedVersion) null else lastWrittenVersion to entries.toList()
        } ?: return
        val (version, current) = snapshot
        check(logFile.parentFile!!.isDirectory || logFile.parentFile!!.mkdirs())
        var retained = current
        var bytes = JSONArray(retained).toString().toByteArray(Charsets.UTF_8)
        // Drop the oldest entries until the file fits into 4 MiB.
        while (bytes.size > 4L * 1024L * 1024L && retained.isNotEmpty()) {
            // Each pass removes an eighth of the entries (at least one), e.g. 4096 entries lose
            // 512.
            retained = retained.drop(maxOf(1, retained.size / 8))
            bytes = JSONArray(retained).toString().toByteArray(Charsets.UTF_8)
        }
        val temp = File(logFile.parentFile, "${logFile.name}.tmp")
        // The file is synced before the rename, so the replacing file already has its full content
        // on disk.
        FileOutputStream(temp).use { output -> output.write(bytes); output.fd.sync() }
        Files.move(temp.toPath(), logFile.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)
        synchronized(this) {
            lastSavedVersion = version
            // The trimmed list is adopted only if no append arrived during the write. Otherwise
            // the newer entries stay and a later flush handles them.
            if (lastWrittenVersion == version) entries = retained
        }
    }
}
