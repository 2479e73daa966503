/*
 * Holds notification JSON objects in memory and hands out recent ones in throttled batches tied to
 * the current sync account. loadFromPreferences must run first, because takeRecentNotifications
 * returns null while `enabled` is false. Each stored entry carries a "kapsam" scope hash, and only
 * entries whose hash matches computeScopeHash for the signed-in account are returned. The two main
 * methods synchronize on the object.
 */
package app.automation

import app.sync.CloudSync
import org.json.JSONArray
import org.json.JSONObject
import android.content.Context
import java.security.MessageDigest

object NotificationCache {
    @JvmField
    val notifications = ArrayList<JSONObject>()
    var lastSentTime = 0L
    var enabled = false
    var dirty = false

    @Synchronized
    fun takeRecentNotifications(currentTime: Long): JSONArray? {
        // At most one batch every 30 seconds
        if (!enabled || currentTime - lastSentTime in 0L..29999L) return null
        val scopeHash = computeScopeHash() ?: return null
        val filtered = notifications
            .filter {
                val elapsed = currentTime - it.optLong("zamanMs")
                // Keeps entries from the last ten minutes (600000 ms) with the current scope.
                // Entries lacking "zamanMs" read as 0 and usually fall outside the window.
                elapsed in 0L..600000L && it.optString("kapsam") == scopeHash
            }
            .map { JSONObject(it.toString()).apply { remove("kapsam") } }
        if (filtered.isEmpty()) return null
        // The throttle timestamp advances only when a batch is actually returned.
        lastSentTime = currentTime
        return JSONArray(filtered)
    }

    @Synchronized
    fun loadFromPreferences(context: Context) {
        // Loads only once. Later calls do nothing, even if the first parse failed.
        if (enabled) return
        val prefs = context.getSharedPreferences("otomasyon", Context.MODE_PRIVATE)
        // A parse error is swallowed; entries added before it stay, and `enabled` is still set.
        runCatching {
            val array = JSONArray(prefs.getString("telefonBildirimleri", "[]"))
            // Only the first 30 stored entries are read.
            val count = minOf(array.length(), 30)
            for (i in 0 until count) {
                notifications += array.getJSONObject(i)
            }
        }
        enabled = true
    }

    @JvmStatic
    fun computeScopeHash(): String? {
        // Without an account there is no scope, so takeRecentNotifications returns nothing.
        val syncState = CloudSync.getAccountId() ?: return null
        // Lowercase hex SHA-256 of "p:v" from the account state.
        return MessageDigest.getInstance("SHA-256")
            .digest("${syncState.p}:${syncState.v}".toByteArray(Charsets.UTF_8))
            .joinToString("") { byte -> "%02x".format(byte) }
    }
}
