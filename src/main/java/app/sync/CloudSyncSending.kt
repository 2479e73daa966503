package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/*
 * Sending the cloud queue. The tree's cloud calls all go through VehicleCloudClient to "Bulut/<name>"
 * with the session key as token; the sample and record upload names ("Bulut/Ornekler",
 * "Bulut/Kayitlar") and their body shapes appear nowhere in the tree and are a self-consistent
 * stand-in to be checked against the server.
 */

/** One pending queue row. */
data class QueuedSample(val id: Long, val tur: String, val zaman: Long, val json: JSONObject)

/** The account's pending rows (gitti 0) after [sinceMs], oldest first, at most [limit]. */
@Synchronized
fun CloudQueue.pendingRows(hesap: String, onay: String, sinceMs: Long, limit: Int = 200): List<QueuedSample> =
    readableDatabase.rawQuery(
        "SELECT id, tur, zaman, json FROM ornek WHERE hesap=? AND onay=? AND gitti=0 AND zaman>? ORDER BY zaman LIMIT $limit",
        arrayOf(hesap, onay, sinceMs.toString()),
    ).use { c ->
        val out = ArrayList<QueuedSample>()
        while (c.moveToNext()) {
            val json = runCatching { JSONObject(c.getString(3)) }.getOrNull() ?: continue
            out.add(QueuedSample(c.getLong(0), c.getString(1), c.getLong(2), json))
        }
        out
    }

/** Adds [items] as measurement rows of the current account; returns how many were added (0 without an account). */
fun CloudQueue.insertAll(items: List<JSONObject>): Int {
    val kimlik = CloudSync.getAccountId() ?: return 0
    for (item in items) enqueueMeasurement(kimlik.p, kimlik.v, item, "olcum")
    return items.size
}

/** Queues one sample under [name] ("olay" ...) with its [type] ("tip") and [source] ("kaynak"); dropped without an account. */
fun CloudSync.postSample(name: String, payload: JSONObject, type: String, source: String) {
    val json = JSONObject(payload.toString()).put("tip", type).put("kaynak", source)
    send(name, json)
}

/**
 * Sends the account's pending rows in batches and marks them sent. Without sharing on ([CloudSync.isActive])
 * nothing is sent unless [force]; without an account or key nothing is sent. Returns the number sent.
 */
suspend fun CloudSync.flushNow(force: Boolean): Int {
    if (!initialized) return 0
    if (!force && !isActive()) return 0
    val kimlik = getAccountId() ?: return 0
    val anahtar = getKey().takeIf { it.isNotBlank() } ?: return 0
    var sent = 0
    eventChannel.withLock {
        while (true) {
            val rows = withContext(Dispatchers.IO) { queue.pendingRows(kimlik.p, kimlik.v, lastDataMs) }
            if (rows.isEmpty()) break
            val body = JSONObject()
                .put("aracKod", getCarCode())
                .put("ornekler", JSONArray().also { a -> rows.forEach { a.put(JSONObject().put("tur", it.tur).put("zaman", it.zaman).put("veri", it.json)) } })
            try {
                VehicleCloudClient.requestWithDefaults("Bulut/Ornekler", body, anahtar)
            } catch (e: ApiException) {
                publishStatus(null)
                return sent
            } catch (e: IOException) {
                publishStatus(null)
                return sent
            }
            val last = rows.last().zaman
            withContext(Dispatchers.IO) { queue.markSentBefore(last, kimlik.p, kimlik.v) }
            sent += rows.size
            accountState.update { it.copy(lastSentAt = System.currentTimeMillis()) }
            if (rows.size < 200) break
        }
    }
    publishStatus(null)
    return sent
}

/**
 * Sends [kayitlar] records of kind [tur] ("yolculuk" ...) for the car [plaka] with the [idToken];
 * true when the server took them, false when it refused them or the network failed.
 */
suspend fun CloudSync.receipttGonder(tur: String, plaka: String, idToken: String, kayitlar: List<JSONObject>): Boolean {
    val body = JSONObject()
        .put("tur", tur)
        .put("aracKod", plaka)
        .put("kayitlar", JSONArray().also { a -> kayitlar.forEach { a.put(it) } })
    return try {
        VehicleCloudClient.requestWithDefaults("Bulut/Kayitlar", body, idToken, attempts = 2)
        true
    } catch (e: ApiException) {
        false
    } catch (e: IOException) {
        false
    }
}
