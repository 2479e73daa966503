/*
 * Runs one timed camera recording at a time into an MP4 and publishes its progress through a
 * StateFlow. baslat checks the vehicle condition, the live-view conflict and the storage root,
 * then prepares a MediaRecorder whose input surface is fed by a KameraKopru that PanoramaKamera
 * draws into. A one-second poll on the main looper stops the recording when the condition fails,
 * and so do the maximum-duration and encoder-error callbacks. After stopping, a background thread
 * writes JSON metadata and a thumbnail, moves the file to a dated name, and prunes unprotected
 * recordings until they total 2 GiB or less.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.ErrorLogger
import org.json.JSONObject
import app.recording.DashcamManager
import app.recording.StorageLocator
import app.recording.VehicleState
import app.trip.ReadingCache
import app.trip.Recording
import trip.RecordingComparator
import app.trip.RecordingStore
import util.buildDatedPath
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object KameraKaydi {

    /**
     * The default instance means idle; sonHata keeps the failure code from the last baslat until
     * the next state change, and bitir resets it.
     */
    data class Durum(
        val kayitta: Boolean = false,
        val baslangicMs: Long = 0,
        val sureSn: Int = 0,
        val sonHata: String? = null
    )

    private val _durum = MutableStateFlow(Durum())
    val durum: StateFlow<Durum> = _durum.asStateFlow()

    /**
     * Polls and recorder callbacks are posted here, so bitir and denetle run on the main looper,
     * and removeCallbacksAndMessages(null) in bitir cancels any pending poll.
     */
    private val ana = Handler(Looper.getMainLooper())
    private var kaydedici: MediaRecorder? = null
    private var kopru: KameraKopru? = null
    private var uygulama: Context? = null
    private var ad: String? = null
    private var kayitKoku: File? = null
    private var baslangicMs = 0L
    /**
     * Measured with elapsedRealtime, so the recorder duration reported in the metadata is not
     * affected by wall-clock changes.
     */
    private var basladi = 0L
    private var kanal = 5

    /**
     * Returns null on success and also when a recording is already running; otherwise it returns
     * an error code that is also stored in sonHata.
     */
    fun baslat(context: Context, kanal: Int = 5, sureSn: Int = 30): String? {
        if (_durum.value.kayitta) return null
        kosulEngeli()?.let { args -> _durum.value = Durum(sonHata = args); return args }
        // While the live panorama view holds the camera, recording is refused with "canli".
        if (PanoramaKamera.canliTutuyor) {
            _durum.value = Durum(sonHata = "canli")
            return "canli"
        }
        val applicationContext = context.applicationContext
        val secilen = DashcamManager.defaultSettingsFlow.value

        var guc: File?
        if (secilen.cardOnly()) {
            guc = runCatching { StorageLocator.guc(applicationContext, secilen.selectedCard, true) }.getOrNull()
        } else {
            guc = StorageLocator.dahili(applicationContext)
        }
        if (guc == null) {
            _durum.value = Durum(sonHata = "kartYokYalnizKart")
            return "kartYokYalnizKart"
        }

        uygulama = applicationContext
        this.kanal = kanal
        baslangicMs = System.currentTimeMillis()
        val format = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.ROOT).format(Date(baslangicMs))
        // The name is the start time followed by the channel, so for channel 5 it ends in "-k5".
        this.ad = "$format-k$kanal"
        kayitKoku = guc
        val recordingFile = RecordingStore.recordingFile(applicationContext, guc, this.ad!!)
        return try {
            ana.let { handler ->
                val recorder = MediaRecorder()
                recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                recorder.setVideoSize(1280, 960)
                recorder.setVideoFrameRate(15)
                recorder.setVideoEncodingBitRate(2500000)
                recorder.setOutputFile(recordingFile.absolutePath)
                // This allows half a second beyond the requested length; for sureSn 30 the limit
                // is 30500 ms.
                recorder.setMaxDuration((sureSn * 1000) + 500)
                recorder.setOnInfoListener(::onRecorderInfo)
                recorder.setOnErrorListener(::onRecorderError)
                // prepare must come before the recorder's surface is read, because a SURFACE video
                // source only provides its surface after prepare.
                recorder.prepare()
                kaydedici = recorder
                val kameraKopru = KameraKopru()
                kopru = kameraKopru
                val kayitYuzeyi = kameraKopru.start(recorder.surface)
                // A non-null result from ac is an error text, which is thrown so the catch block
                // cleans up.
                PanoramaKamera.ac(applicationContext, kayitYuzeyi, kanal)?.let { throw IllegalStateException(it) }
                recorder.start()
                // The bridge is enabled only after the encoder has started.
                kameraKopru.enable()
                basladi = SystemClock.elapsedRealtime()
                _durum.value = Durum(kayitta = true, baslangicMs = baslangicMs, sureSn = sureSn)
                handler.postDelayed({ denetle() }, 1000L)
                null
            }
        } catch (th: Throwable) {
            // On failure, the partial file is deleted and a short name is reported: the cause's
            // message if it is under 40 characters, otherwise the exception class name, so a
            // 60-character message becomes something like IllegalStateException.
            temizle()
            recordingFile.delete()
            val baseThrowable = th.cause ?: th
            val name = (baseThrowable.message
                ?: baseThrowable.javaClass.simpleName).let { if (it.length < 40) it else null }
                ?: baseThrowable.javaClass.simpleName
            _durum.value = Durum(sonHata = name)
            name
        }
    }

    /**
     * Does nothing when idle.
     */
    fun durdur(neden: String = "kullanici") {
        if (_durum.value.kayitta) bitir(neden)
    }

    /**
     * Re-checks the condition every second; it reschedules only while recording is still allowed,
     * otherwise it stops with the blocking code as the reason.
     */
    private fun denetle() {
        if (!_durum.value.kayitta) return
        kosulEngeli()?.let { bitir(it); return }
        ana.postDelayed({ denetle() }, 1000L)
    }

    /**
     * Builds a VehicleState from the cached gear mode, speed and power readings and their
     * measurement times; a null result means recording may proceed. When the mask is 1, a
     * "bekliyor" result is reported as "yalnizP".
     */
    private fun kosulEngeli(): String? {
        val value = ReadingCache.snapshotView.value
        val kosul = DashcamManager.defaultSettingsFlow.value.conditionMask ?: 1
        return ErrorLogger.statusLabel(
            kosul,
            VehicleState(
                value?.gearboxAutoMode()?.code,
                value?.readValue("speed.getCurrentSpeed"),
                value?.measureTimes?.get("gearbox.getGearboxAutoModeType") as Long?,
                value?.measureTimes?.get("speed.getCurrentSpeed") as Long?,
                value?.readValue("bodywork.getPowerLevel"),
                value?.measureTimes?.get("bodywork.getPowerLevel") as Long?
            ),
            System.currentTimeMillis()
        ).let { args ->
            if (kosul == 1 && args == "bekliyor") "yalnizP" else args
        }
    }

    private fun bitir(neden: String, hata: String? = null) {
        // This guard makes the poll, the info callback and the error callback stop the recording
        // at most once, even if several of them fire.
        if (!_durum.value.kayitta) return

        ana.removeCallbacksAndMessages(null)
        val kameraKoprusu = kopru
        // The frame count and error are read before the bridge is stopped and cleared.
        val frames = kameraKoprusu?.frames ?: 0
        val error = kameraKoprusu?.error
        var durdu = false
        if (kameraKoprusu != null) {
            kopru = null
            kameraKoprusu.stop()
        }
        // durdu stays false if stop throws; MediaRecorder.stop throws when no valid data was
        // recorded.
        runCatching {
            kaydedici?.stop()
            durdu = true
        }
        temizle()
        _durum.value = Durum()
        // These values are copied to locals so the background thread is not affected if a later
        // baslat overwrites the fields.
        val uygulamaRef = uygulama
        ?: return
        val adRef = ad
        ?: return
        val koku = kayitKoku
        ?: return
        val elapsedRealtime = SystemClock.elapsedRealtime() - basladi
        Thread {
            // An explicit hata argument takes precedence over the bridge's error.
            val jSONObject = JSONObject().put("baslangicMs", baslangicMs).put("kanal", kanal).put("kare", frames).put("bitisNedeni", neden).put("kaydediciSureMs", elapsedRealtime).put("durdu", durdu).also { json -> (hata ?: error)?.let { str -> json.put("hata", str) } }
            val file = RecordingStore.recordingFile(uygulamaRef, koku, adRef)

            val retriever = MediaMetadataRetriever()
            try {
                // Opening the file checks that it is readable; its duration, width and height go
                // into the JSON, and a missing duration is stored as -1.
                retriever.setDataSource(file.absolutePath)
                jSONObject.put(
                    "sureMs",
                    retriever.extractMetadata(9)?.toLongOrNull() ?: -1L
                ).put("genislik", retriever.extractMetadata(18)).put(
                        "yukseklik",
                        retriever.extractMetadata(19)
                    )
                // The sync frame nearest 1 s becomes a JPEG thumbnail at quality 80; dogrulandi is
                // true only when such a frame was decoded.
                val frameAtTime: Bitmap? = retriever.getFrameAtTime(
                    1000000L,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
                if (frameAtTime != null) {
                    val store = RecordingStore.openStore(uygulamaRef, koku).folder
                    store.mkdirs()
                    FileOutputStream(
                        File(
                            store,
                            "$adRef.jpg"
                        )
                    ).use { fileOutputStream -> frameAtTime.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream) }
                    frameAtTime.recycle()
                    jSONObject.put("dogrulandi", true)
                } else {
                    jSONObject.put("dogrulandi", false)
                        .put("hata", jSONObject.optString("hata").let { str -> if (str.isBlank()) "kare çözülemedi" else str })
                }
            } catch (th: Throwable) {
                jSONObject.put("dogrulandi", false).put(
                        "hata",
                        jSONObject.optString("hata").let { str -> if (str.isBlank()) "dosya açılamadı" else str })
            } finally {
                runCatching { retriever.release() }
            }

            if (file.exists()) {
                val openStore = RecordingStore.openStore(uygulamaRef, koku)
                // Locking the store keeps two finishing threads from choosing the same target
                // name.
                synchronized(openStore) {
                    val store2 = openStore.folder
                    val file2 = File(store2, "$adRef.mp4")
                    if (file2.isFile) {
                        // The dated target name comes from the recorded start time, with the
                        // file's modification time used if that key is missing.
                        val hedefAd = buildDatedPath(jSONObject.optLong("baslangicMs", file2.lastModified()), "Kayit", openStore.seen.invoke())
                        var file3 = File(openStore.holder, hedefAd)
                        var i = 2
                        // Looks for a free name; a name with a ".marked" sibling counts as taken
                        while (true) {
                            if (!file3.exists()) {
                                val dosya = File(file3.path + ".marked")

                                if (!dosya.exists()) {
                                    // The JSON is written with the target path before the rename;
                                    // if the rename fails it is rewritten with the original path,
                                    // so the metadata always names where the file actually is.
                                    jSONObject.put("dosya", file3.absoluteFile.relativeTo(openStore.holder.absoluteFile).invariantSeparatorsPath)
                                    openStore.writeJson(jSONObject, adRef)
                                    file3.parentFile?.mkdirs()
                                    if (file2.renameTo(file3)) {
                                        runCatching {
                                            // Failures while queueing the moved file are ignored.
                                            openStore.queue(file3)
                                        }
                                    } else {
                                        jSONObject.put("dosya", file2.absoluteFile.relativeTo(openStore.holder.absoluteFile).invariantSeparatorsPath)
                                        openStore.writeJson(jSONObject, adRef)
                                    }
                                    break
                                }
                            }
                            // Collisions get numbered suffixes: if x.mp4 is taken the next try is
                            // x_2.mp4, then x_3.mp4.
                            file3 = File(openStore.holder, "${hedefAd.removeSuffix(".mp4")}_${i++}.mp4")
                        }
                    }
                }
            }
            RecordingStore.refreshRecordings(uygulamaRef)
            var totalSize = RecordingStore.totalSize(uygulamaRef)
            // Unprotected recordings are deleted in comparator order until the total is within 2 GiB
            val sinir = 2048 * 1048576L
            // Only recordings that are not korunan and that have a root are candidates for
            // deletion.
            val iterable = RecordingStore.scope.value
            val arrayList = ArrayList<Recording>()
            for (next in iterable) {
                val protectedFlag = next.korunan

                if (!protectedFlag
                    && next.kok != null
                ) {
                    arrayList.add(next)
                }
            }
            var silinen = 0
            for (r in arrayList.sortedWith(
                    RecordingComparator.BY_DATE_FOLDER_DESC
                )
            ) {
                if (totalSize <= sinir) break
                val koku2 = r.kok!!
                // The folder size is measured before and after each delete and the difference is
                // subtracted, so the loop stops once enough space is freed; for example, with 2.5
                // GiB total, freeing 600 MiB leaves about 1.9 GiB.
                val totalSize2 = RecordingStore.openStore(uygulamaRef, koku2).totalSize()
                if (RecordingStore.openStore(uygulamaRef, koku2).deleteRecording(r.ad)) {
                    totalSize -= totalSize2 - RecordingStore.openStore(uygulamaRef, koku2).totalSize()
                    silinen++
                }
            }
            if (silinen > 0) RecordingStore.refreshRecordings(uygulamaRef)
        }.start()
    }

    /**
     * Used by both the start-failure path and bitir; exceptions from release and stop are
     * swallowed so that cleanup always reaches the null assignments.
     */
    private fun temizle() {
        PanoramaKamera.kapat()
        runCatching {
            kaydedici?.release()
        }
        kaydedici = null
        val kameraKoprusu = kopru
        if (kameraKoprusu != null) {
            runCatching {
                kameraKoprusu.stop()
            }
        }
        kopru = null
    }

    /**
     * Encoder errors stop the recording on the main looper with reason "hata" and the codes in the
     * form what/extra.
     */
    private fun onRecorderError(mediaRecorder: MediaRecorder, what: Int, extra: Int) {
        ana.post { bitir("hata", "kodlayici $what/$extra") }
    }

    /** Azami süre dolunca (MediaRecorder bilgi 800) ana iş parçacığında kaydı bitirir. */
    fun onMaxDurationReached() = bitir("sure")

    /**
     * Info codes other than 800 are ignored.
     */
    private fun onRecorderInfo(mediaRecorder: MediaRecorder, what: Int, extra: Int) {
        if (what == 800) {
            ana.post { bitir("sure") }
        }
    }
}
