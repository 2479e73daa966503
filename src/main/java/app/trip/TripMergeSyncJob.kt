/*
 * Refreshes the trip merges from the cloud: it loads the cached list first, then makes a single
 * attempt to fetch the current list for the vehicle and stores it. It returns false when there is
 * no key pair, the request fails, or the response has no "model" array.
 */
package app.trip

import android.content.Context
import app.consumption.ui.BydScreens
import org.json.JSONObject
import app.sync.CloudSync
import app.sync.VehicleCloudClient

internal class TripMergeSyncJob(private val context: Context) {

    /**
     * Yolculuk birlesimlerini buluttan ceker ve yerel onbellege yazar; anahtar yoksa
     * veya istek basarisizsa false doner.
     */
    suspend fun execute(): Boolean {
        // Loading first means saveMerges compares the server list against the file's contents
        // rather than the empty initial state, which avoids a needless rewrite.
        TripMergeCache.loadMerges(context)
        // In the pair, the first value is the token and the second is the vehicle code used in the
        // query.
        val pair = CloudSync.getKeyPair() ?: return false
        val token = pair.first
        val aracKod = pair.second
        val ok = runCatching {
            VehicleCloudClient.requestWithDefaults(
                path = "Bulut/YolculukBirlesimleri?aracKod=$aracKod",
                token = token,
                attempts = 1,
            ) as JSONObject
        }.getOrNull() ?: return false
        val model = ok.optJSONArray("model") ?: return false
        TripMergeCache.saveMerges(context, BydScreens.parseIntervals(model))
        return true
    }
}
