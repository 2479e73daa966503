/*
 * Prepares a cached viewing copy of a recorded clip and returns it with its metadata. `run` first
 * tries to reuse the existing copy; otherwise it takes the "klipKopya" gate and hands off to
 * `kopyaYaz`. `kopyaYaz` writes to a temporary file, probes and hashes it, then moves it over the
 * old copy. `onBeforeCopy` is invoked at each stage and while hashing, and `onProgress` reports
 * work. Failures surface as `error` with the short codes "alan", "mesgul" or "kopya".
 */
package app.recording

import android.content.Context
import app.transfer.DeviceAction
import org.json.JSONObject
import java.io.File

/**
 * Kaydedilmiş bir parçanın önbellekteki izleme kopyasını hazırlar. Aynı asıl segmentten üretilmiş, bir saatten
 * yeni ve özeti tutan kopya yeniden kullanılır; değilse "klipKopya" kilidi alınıp yeni kopya üretilir, doğrulanır
 * ve meta dosyasıyla birlikte yerine yazılır.
 */
class ClipCopyWorker(
    private val ctx: Context,
    private val request: RecordedPart,
    private val onProgress: DeviceAction,
    private val onBeforeCopy: () -> Unit,
) {
    suspend fun run(): Pair<File, JSONObject> {
        onBeforeCopy()
        val cacheDir = File(ctx.cacheDir, KLIP_KOPYA_DIR)
        if (!cacheDir.isDirectory && !cacheDir.mkdirs()) error("alan")
        val kopya = File(cacheDir, KLIP_KOPYA_NAME)
        val metaDosya = File(cacheDir, KLIP_META_NAME)
        // Missing or unparsable metadata becomes null, which rules out reuse.
        val meta = runCatching { JSONObject(metaDosya.readText()) }.getOrNull()
        val asil = request.segmentSha
        // Aynı asıl segmentten üretilmiş, bir saatten yeni ve özeti tutan kopya yeniden kullanılır
        if (kopya.isFile) {
            val boyut = kopya.length()
            // Accepts sizes from 1 byte to 64 MiB, so an empty file or a 70 MiB file is rebuilt.
            if (boyut in 1L..KLIP_MAKS_BOYUT && meta != null && meta.optString("asilSha256") == asil) {
                val yas = System.currentTimeMillis() - kopya.lastModified()
                // The age must be in 0 until 3,600,000 ms (one hour), so a modification time in
                // the future also fails. The hash is recomputed on every reuse check.
                if (yas in 0L until 3_600_000L && FileDigestUtil.computeFileSha256(kopya, onBeforeCopy) == meta.optString("sha256")) {
                    return kopya to meta
                }
            }
        }
        onProgress()

        // When the gate is not acquired, nothing is written and the call fails with "mesgul".
        if (!OwnerGate.acquireAndRun("klipKopya")) error("mesgul")
        return kopyaYaz(cacheDir, kopya, metaDosya, asil)
    }

    /** Kilit alınmışken yeni kopyayı üretir, doğrular ve yerine taşır; geçici dosya silinir, kilit her durumda bırakılır. */
    private suspend fun kopyaYaz(cacheDir: File, kopya: File, metaDosya: File, asil: String?): Pair<File, JSONObject> {
        val tmp = File(cacheDir, "yeni.mp4")
        try {
            // Requires at least 128 MiB free before writing starts.
            if (cacheDir.usableSpace < KLIP_KOPYA_BOS_ALAN) error("alan")
            tmp.delete()
            KlipRecorder.processClip(
                ctx, request.clipUri, tmp, KlipRecorder.defaultProfile, request.heightCap, null,
                {
                    onBeforeCopy()
                    onProgress()
                },
                {
                    onBeforeCopy()
                    onProgress()
                    // yazım sürerken alan tükenirse yarım kopya bırakılmaz
                    if (cacheDir.usableSpace < KLIP_KOPYA_BOS_ALAN) {
                        tmp.delete()
                        error("alan")
                    }
                },
                emptyList(), 120_000L,
            )
            onBeforeCopy()
            val sonuc = KlipRecorder.probeLimaniki(tmp, null)
            // The temporary file is accepted only if the probe reports `isAcik` and, when
            // `bilesenBeklenir` is set, a positive `audioSample`.
            if (sonuc.isAcik && (!request.bilesenBeklenir || sonuc.audioSample > 0L)) {
                val boyut = tmp.length()
                if (boyut in 1L..KLIP_MAKS_BOYUT) {
                    val meta = JSONObject()
                        .put("asilSha256", asil)
                        .put("sha256", FileDigestUtil.computeFileSha256(tmp, onBeforeCopy))
                        .put("boyut", tmp.length())
                        .put("genislik", sonuc.width)
                        .put("yukseklik", sonuc.height)
                        .put("sureMs", sonuc.durationMs)
                    // Removes the old copy first so that `renameTo` has a free target.
                    if (kopya.exists() && !kopya.delete()) error("alan")
                    if (!tmp.renameTo(kopya)) error("alan")
                    // The metadata is written after the rename, so it only ever describes the file
                    // now in place.
                    metaDosya.writeText(meta.toString())
                    return kopya to meta
                }
            }
            // Reached when the probe or the size check rejects the output.
            error("kopya")
        } finally {
            // Runs on success as well; after a rename `tmp` no longer exists, so this delete has
            // nothing to remove.
            tmp.delete()
            OwnerGate.release("klipKopya")
        }
    }

    private companion object {
        const val KLIP_KOPYA_DIR = "klip-kopya"
        const val KLIP_KOPYA_NAME = "izleme.mp4"
        const val KLIP_META_NAME = "izleme.json"
        const val KLIP_KOPYA_BOS_ALAN = 128L * 1024 * 1024
        const val KLIP_MAKS_BOYUT = 64L * 1024 * 1024
    }
}
