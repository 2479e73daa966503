package app.transfer

import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject

/**
 * Computes the block hashes of an opened clip on the digest thread: SHA-256 of each 1 MiB block
 * ("blokBayt") as hex. The list goes into the session's digest cache under [key] and, unless the
 * job was cancelled meanwhile, into the held open reply ("blokOzetleri"), which is then sent.
 */
class BlockHashTask(
    private val session: CommandDispatcher,
    private val request: TextAnnotation,
    private val handleId: Int,
    private val info: DownloadTask,
    private val key: String,
    private val response: JSONObject,
) : Runnable {
    override fun run() {
        val hashes: ArrayList<String>? = try {
            val list = ArrayList<String>()
            val digest = MessageDigest.getInstance("SHA-256")
            var position = 0L
            while (position < info.size) {
                val length = minOf(BLOCK_BYTES, info.size - position).toInt()
                val block = info.content.readFully(length, position)
                list.add(digest.digest(block).joinToString("") { "%02x".format(it) })
                position += length
            }
            list
        } catch (e: Exception) {
            null
        }
        val requestId = request.code
        synchronized(session) {
            // A cancel (Count) has already released the handle and answered "iptal".
            if (session.hashJobs.remove(requestId) == null) return
            session.handles.release(handleId, System.currentTimeMillis())
            if (hashes == null) {
                session.releaseHandle(handleId)
                session.sendError(requestId, "yok")
                return
            }
            // The cache is read under its own lock (UsageLog.find), so it is written under it too.
            synchronized(session.ozetler) {
                @Suppress("UNCHECKED_CAST")
                (session.ozetler.data as MutableMap<Any?, Any?>)[key] = CacheEntry(key, hashes)
            }
            response.put("blokOzetleri", JSONArray(hashes))
            if (!session.send(response)) {
                session.handles.remove(handleId)
            }
        }
    }

    private companion object {
        const val BLOCK_BYTES = 1048576L
    }
}
