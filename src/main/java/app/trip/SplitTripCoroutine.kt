package app.trip

import android.content.Context
import app.sync.CloudSync
import app.telemetry.RecognitionUploader
import org.json.JSONObject

/**
 * Yolculuk birleşimini ayırır. Bulut anahtarı yoksa verilen başlangıçlı birleşim
 * yerel listeden çıkarılır; varsa istek buluta gönderilir ve sonucu döner.
 */
suspend fun splitTripCoroutine(context: Context, ilkBaslangicMs: Long): SyncResult {
    // Loaded first so that mergesState holds the saved list before it is filtered here.
    TripMergeCache.loadMerges(context)
    val anahtar = CloudSync.getKeyPair()
        ?: run {
            // Removes only the merge whose ilkBaslangicMs equals the argument. With no match, the
            // list is saved unchanged and TAMAM is still returned.
            val yerel = TripMergeCache.mergesFlow.value.filter { it.firstStartMs != ilkBaslangicMs }
            TripMergeCache.saveMerges(context, yerel)
            RecognitionUploader.postEvent("yolculuk.birlesim", "uygulama", "bilgi", hash = "ayir", zarfMesaj = "yol=yerel")
            return SyncResult.TAMAM
        }
    // anahtar.second is sent as aracKod, while anahtar.first is passed separately to fetchMerges.
    val govde = JSONObject().put("aracKod", anahtar.second).put("ilkBaslangicMs", ilkBaslangicMs)
    return TripMergeCache.fetchMerges(context, "Bulut/YolculukAyir", govde, anahtar.first, "ayir")
}
