package app.automation

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** The retry queue of automation HTTP requests, kept as a JSON array in [file]. */
class ActionLogStore(private val file: File) {
    val maxEntries: Int = 50

    /** The stored records; an unreadable file gives an empty list. */
    @Synchronized
    fun load(): MutableList<RunRecord> =
        runCatching { RequestSender.parseQueue(file.takeIf { it.isFile }?.readText()) }.getOrDefault(emptyList()).toMutableList()

    @Synchronized
    fun writeAll(records: List<RunRecord>) {
        val dizi = JSONArray()
        for (k in records) {
            val o = JSONObject()
                .put("o", k.event).put("a", k.flowCode).put("m", k.stepCode).put("u", k.address)
                .put("s", k.status).put("y", k.phase).put("d", k.attempt).put("c", k.startedAtMs).put("n", k.endedAtMs)
            k.note?.let { o.put("g", it) }
            if (k.params.isNotEmpty()) o.put("b", JSONObject(k.params))
            k.error?.let { o.put("i", it) }
            dizi.put(o)
        }
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.writeText(dizi.toString())
        if (!tmp.renameTo(file)) {
            file.writeText(dizi.toString())
            tmp.delete()
        }
    }

    /** Drops the records of the event. */
    @Synchronized
    fun removeEntries(event: String) {
        val records = load()
        if (records.removeAll { it.event == event }) writeAll(records)
    }
}
