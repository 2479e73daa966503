package app.sync

import android.content.Context
import app.torvetro.messages.TeamMessage
import org.json.JSONObject

/**
 * Fetches the test team's current message from the cloud (GET "Test/mesaj" with the stored account
 * token). Returns null when there is no account, no message, the message was already seen, or the
 * request fails. Called on Dispatchers.IO by DelayedFetch.
 */
object TestTeamMessageFetcher {
    private const val PREFS = "test_ekibi"
    private const val KEY_SEEN = "gorulenMesaj"

    suspend fun fetch(context: Context): TeamMessage? {
        val account = CloudSync.getKeyPair() ?: return null
        val response: JSONObject = try {
            VehicleCloudClient.requestWithDefaults("Test/mesaj", null, account.first, attempts = 2)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
        val id = response.optString("id").takeIf { it.isNotEmpty() } ?: return null
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getString(KEY_SEEN, null) == id) return null
        prefs.edit().putString(KEY_SEEN, id).apply()
        return TeamMessage(id, response.optString("baslik"), response.optString("metin"))
    }
}
