package app.dial

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/**
 * Community dials read on the dial side, by id. [version] is the community version the service
 * last announced (DialPacket.communityVersion); ConfigMessageHandler clears the cache on a change
 * and bumps [revision], so whoever shows a dial reads it again.
 */
object DialDataCache {
    @Volatile
    var version: Int? = null

    val entries = HashMap<String, ReadResult>()

    @Volatile
    var lastResult: ReadResult? = null

    val revision = MutableStateFlow(0)

    /**
     * The stored community dial [id] ("<id>.json" in RecordStore's folder) as DialParser reads it: from
     * [entries], else read, parsed and kept there; null while its file is missing or unreadable.
     */
    fun load(context: Context, id: String): ReadResult? {
        synchronized(this) { entries[id] }?.let { lastResult = it; return it }
        val text = runCatching {
            File(RecordStore.directory(context), "$id.json").takeIf { it.isFile }?.readText(Charsets.UTF_8)
        }.getOrNull() ?: return null
        val result = DialParser.parse(text)
        synchronized(this) { entries[id] = result }
        lastResult = result
        return result
    }
}
