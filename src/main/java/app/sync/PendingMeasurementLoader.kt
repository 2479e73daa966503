package app.sync

import org.json.JSONObject

/** Loads up to 500 unsent 'olcum' rows of the account and approval newer than the last data time, oldest first. */
class PendingMeasurementLoader(private val account: String, private val approval: String) {
    fun load(): List<JSONObject> {
        val queue = CloudSync.queue
        val since = CloudSync.lastDataMs
        // Holds the queue's monitor so this read excludes other code synchronized on it.
        return synchronized(queue) {
            queue.readableDatabase.rawQuery(
                "SELECT json FROM ornek WHERE hesap=? AND onay=? AND tur=? AND gitti=0 AND zaman>? ORDER BY zaman LIMIT 500",
                arrayOf(account, approval, "olcum", since.toString()),
            ).use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        // One invalid JSON row throws and aborts the whole load.
                        add(JSONObject(cursor.getString(0)))
                    }
                }
            }
        }
    }

}
