/*
 * Answers a list request once KlipTransferJob.requireIzin has run. Files from the store are
 * filtered by the request's "onceMs", "onceKod" and "suzgec" values, with "suzgec" defaulting to
 * "hepsi", then ordered and cut to one page of 50. The page goes out as JSON under "liste", and
 * "dahaVar" tells whether further items exist.
 */
package app.recording

import android.content.Context
import app.sync.ProbeApproval
import app.trip.AppPreferences
import app.transfer.ChainedComparator
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject

suspend fun listQueryJob(request: JSONObject, store: ItemStore, pair: Pair<Any, Any>, approval: ProbeApproval, counter: AtomicLong, flag: Boolean, context: Context, preferences: AppPreferences): ReadyResponse {
    KlipTransferJob.requireIzin(pair, approval, counter, flag, context, request, preferences)
    val onceMs = request.optLong("onceMs")
    val onceKod = request.optString("onceKod")
    val suzgec = request.optString("suzgec", "hepsi")
    val filteredSequence = store.allFiles().asSequence().filter(OnceFilter(onceMs, onceKod, suzgec))
    val sortedSequence = L3.j_2(filteredSequence, 2, ChainedComparator(IndexedComparator(17), 6))
    // One item more than a page, to tell whether more follow
    val items = sortedSequence.take(51).toList()
    val jSONObject = JSONObject()
    val page = items.take(50)
    val jSONArray = JSONArray(page.map { item -> EvidenceJson.toJsonObject(item) })
    // With 51 matches the page lists 50 and "dahaVar" is true. With exactly 50 matches it lists
    // all 50 and "dahaVar" is false.
    val put = jSONObject.put("liste", jSONArray).put("dahaVar", items.size > 50)
    return ReadyResponse(null, put)
}
