package app.sync

import org.json.JSONObject

/**
 * Inserts the given items into the shared queue and returns the insertAll count.
 */
class QueueCountTask(val items: ArrayList<JSONObject>) {
    suspend operator fun invoke(): Int = CloudSync.queue.insertAll(items)
}
