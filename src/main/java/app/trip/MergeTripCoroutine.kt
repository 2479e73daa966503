/*
 * Merges a span of trips into a single merge interval. Cached merges load first, and then a span
 * longer than seven days is rejected. With a cloud key pair, the bounds go to the cloud merge call
 * and its result is returned. Otherwise, overlapping local merges are folded in and the rebuilt
 * list is saved.
 */
package app.trip

import android.content.Context
import app.sync.CloudSync
import app.telemetry.RecognitionUploader
import org.json.JSONObject

/**
 * Yolculuk birleştirme. 7 günden uzun aralık [SyncResult.COK_UZUN] ile reddedilir.
 * Bulut anahtarı yoksa çakışan yerel birleşimler aralığa katılıp yerel liste güncellenir;
 * varsa istek buluta gönderilir.
 */
suspend fun mergeTripCoroutine(context: Context, ozet: TimeInterval): SyncResult {
    TripMergeCache.loadMerges(context)
    var baslangic = ozet.firstStartMs
    var son = ozet.lastStartMs
    // 86_400_000 ms is one day, so the limit is 604,800,000 ms; a span of exactly seven days still
    // passes.
    if (son - baslangic > 7L * 86_400_000L) {
        RecognitionUploader.postEvent("yolculuk.birlesim", "uygulama", "uyari", hash = "birlestir", zarfMesaj = "sonuc=cokUzun")
        return SyncResult.COK_UZUN
    }
    (CloudSync.getKeyPair())?.let { anahtar ->
        return TripMergeCache.fetchMerges(context, "Bulut/YolculukBirlestir",
            JSONObject().put("aracKod", anahtar.second)
                .put("ilkBaslangicMs", baslangic).put("sonBaslangicMs", son),
            anahtar.first, "birlestir")
    }
    val yerelBirlesim = TripMergeCache.mergesFlow.value
    val simdi = System.currentTimeMillis()
    val birlesimeDahil = mutableSetOf<TimeInterval>()
    var degisti: Boolean
    // Aralıkla çakışan birleşimler, yeni çakışma kalmayana dek aralığa katılır.
    do {
        // Endpoints are inclusive, and widening the span can bring earlier entries into range,
        // hence the repeat: span 10–20 with [1–9, 8–15] absorbs 8–15 (span 8–20), then absorbs 1–9
        // on the next pass (span 1–20).
        degisti = false
        for (y in yerelBirlesim) {
            if (y in birlesimeDahil || y.lastStartMs < baslangic || y.firstStartMs > son)
                continue
            birlesimeDahil.add(y)
            baslangic = minOf(baslangic, y.firstStartMs)
            son = maxOf(son, y.lastStartMs)
            degisti = true
        }
    } while (degisti)
    // Absorbed entries are replaced by one interval stamped with simdi.
    TripMergeCache.saveMerges(
        context,
        yerelBirlesim.filter { it !in birlesimeDahil }
            .plus(TimeInterval(baslangic, son, simdi))
            .sortedBy(TimeInterval::firstStartMs)
    )
    RecognitionUploader.postEvent("yolculuk.birlesim", "uygulama", "bilgi", hash = "birlestir", zarfMesaj = "yol=yerel")
    return SyncResult.TAMAM
}
