package app.recording

import app.filewalk.FileUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.ZoneId

/** Kayıt parçalarının bir kökteki deposu: yazılan parçalar, tampon, dizin (parça başına .json) ve kilitli adlar. */
class RecordingStore(val rootDir: File, val primary: Boolean = false) {
    /** Kayıt dizini (app.trip.RecordingStore.recordingFile ile aynı yer). */
    val recordDir: File = File(rootDir, ".torvetro/kayit")
    /** Yazılmakta olan parçalar. */
    val writeDir: File = File(recordDir, "yaz")
    /** Korunmayan tampon parçaları. */
    val bufferDir: File = File(recordDir, "tampon")
    /** Parça başına meta JSON'ları. */
    val indexDir: File = File(recordDir, "dizin")

    /** Dışarıya verilmiş (kopyalanan/gönderilen) parçalar; silinmez. */
    @JvmField
    val lockedNames: MutableSet<String> = HashSet()
    /** Açılmış ama henüz dizine yazılmamış parçalar. */
    @JvmField
    val pendingNames: MutableSet<String> = HashSet()
    /** Dizinden okunan parçalar, en yeni önce; null ise bir sonraki listEntries okur. */
    @Volatile
    var entryCache: List<RecordedPart>? = null
    @Volatile
    var lastCleanupMs: Long = 0L

    /**
     * Whole-recording store of one root (app.trip.RecordingStore.openStore, KameraKaydi): [kaynak] hands a
     * finished recording to the media index ([queue]; a no-op for roots the media store does not index),
     * [replayKuyrugu] gives the zone the dated recording paths are named in ([seen]), [dizin] is the
     * recording folder (.mp4, .jpg, .json per recording).
     */
    constructor(kok: File, kaynak: (File) -> Unit, replayKuyrugu: () -> ZoneId, dizin: File) : this(kok) {
        this.kaynak = kaynak
        this.replayKuyrugu = replayKuyrugu
        kayitDizini = dizin
    }

    var kaynak: (File) -> Unit = {}
        private set
    var replayKuyrugu: () -> ZoneId = ZoneId::systemDefault
        private set

    /** The zone supplier of the dated paths (util.buildDatedPath's third argument is its value). */
    val seen: () -> ZoneId get() = replayKuyrugu

    /** Makes the recording moved to [file] known to the root's media index. */
    fun queue(file: File) = kaynak(file)

    private var kayitDizini: File? = null

    /** Kayıt klasörü. */
    val dizin: File get() = kayitDizini ?: recordDir
    val folder: File get() = dizin
    /** Kök: JSON'daki "dosya" yolları buna göredir. */
    val holder: File get() = rootDir

    /** Kaydın JSON'unu klasöre "<ad>.json" olarak yazar. */
    fun writeJson(json: JSONObject, ad: String) {
        dizin.mkdirs()
        ClipStore.writeAtomic(File(dizin, "$ad.json"), json.toString().toByteArray())
    }

    private fun recordingVideo(ad: String, o: JSONObject): File =
        o.optString("dosya").takeIf { it.isNotEmpty() }?.let { File(rootDir, it) } ?: File(dizin, "$ad.mp4")

    /** Klasördeki JSON'lu kayıtlar (videosu olanlar). */
    fun listRecordings(): List<app.trip.Recording> {
        val files = dizin.listFiles { f -> f.isFile && f.name.endsWith(".json") } ?: return emptyList()
        return files.mapNotNull { f ->
            runCatching {
                val ad = FileUtils.baseName(f)
                val o = JSONObject(f.readText())
                val video = recordingVideo(ad, o)
                if (!video.isFile) return@runCatching null
                app.trip.Recording(
                    ad, video, File(dizin, "$ad.jpg").takeIf { it.isFile },
                    o.optLong("baslangicMs", video.lastModified()), o.optInt("kanal"),
                    if (o.has("sureMs")) o.optLong("sureMs") else null,
                    if (o.has("kare")) o.optInt("kare") else null,
                    if (o.has("bitisNedeni")) o.optString("bitisNedeni") else null,
                    o.optBoolean("dogrulandi"), video.length(), o.optBoolean("korunan"),
                    if (o.has("hata")) o.optString("hata") else null, rootDir
                )
            }.getOrNull()
        }
    }

    /** Kayıtların video ve önizleme boyutları toplamı. */
    fun totalSize(): Long = listRecordings().sumOf { it.boyut + (it.onizleme?.length() ?: 0L) }

    /** Kaydı videosu, önizlemesi ve JSON'uyla siler; video silinemezse false. */
    fun delete(ad: String): Boolean = synchronized(this) {
        val json = File(dizin, "$ad.json")
        val o = runCatching { JSONObject(json.readText()) }.getOrNull() ?: JSONObject()
        val video = recordingVideo(ad, o)
        if (video.exists() && !video.delete()) return false
        File(dizin, "$ad.jpg").delete()
        json.delete()
        true
    }

    /** Korunmayan kaydı siler; korunan ya da silinemeyen kayıtta false. */
    fun deleteRecording(ad: String): Boolean = synchronized(this) {
        val o = runCatching { JSONObject(File(dizin, "$ad.json").readText()) }.getOrNull()
        if (o != null && o.optBoolean("korunan")) return false
        delete(ad)
    }

    /** Kaydın korunan işaretini JSON'unda değiştirir. */
    fun setRecordingProtected(ad: String, korunan: Boolean) = synchronized(this) {
        val json = File(dizin, "$ad.json")
        writeJson(JSONObject(json.readText()).put("korunan", korunan), ad)
    }

    fun listEntries(): List<RecordedPart> = synchronized(this) {
        entryCache ?: readIndex().also { entryCache = it }
    }

    private fun readIndex(): List<RecordedPart> {
        val files = indexDir.listFiles { f -> f.isFile && f.name.endsWith(".json") } ?: return emptyList()
        return files.mapNotNull { f ->
            runCatching { parseEntry(FileUtils.baseName(f), JSONObject(f.readText())) }.getOrNull()
        }.sortedWith(NEWEST_FIRST)
    }

    /** Parça kaydedicinin yazdığı meta anahtarlarından parçayı kurar. */
    private fun parseEntry(name: String, o: JSONObject): RecordedPart {
        val video = File(rootDir, o.getString("dosya"))
        val reasons = ArrayList<Reason>()
        val arr = o.optJSONArray("nedenler")
        if (arr != null) for (i in 0 until arr.length()) {
            val r = arr.getJSONObject(i)
            reasons += Reason(
                r.optString("tur"), r.optString("alt"), r.optLong("zamanMs"), r.optLong("onceMs"), r.optLong("sonraMs"),
                if (r.has("yon")) r.getString("yon") else null,
                if (r.has("aci")) r.getInt("aci") else null,
                if (r.has("yakinlik")) r.getInt("yakinlik") else null,
                null,
                if (r.has("klipId")) r.getLong("klipId") else null,
                if (r.has("kamera")) r.getString("kamera") else null
            )
        }
        return RecordedPart(
            name, video, o.optLong("baslangicMs"), o.optLong("sureMs"), o.optLong("kare"), o.optBoolean("korunan"),
            o.optBoolean("saglam"), o.optString("kaynak"), o.optBoolean("ses"), o.optInt("genislik"), o.optInt("yukseklik"),
            o.optString("sha256"), o.optLong("bitHizi"), o.optBoolean("gecici"), reasons, o.optString("kodlayici", "avc"),
            indexDir, o.optBoolean("tampon")
        )
    }

    fun relativePath(file: File): String = file.canonicalFile.relativeTo(rootDir.canonicalFile).path

    fun writeMeta(meta: JSONObject, name: String) {
        ClipStore.writeAtomic(File(indexDir, "$name.json"), meta.toString().toByteArray())
    }

    fun isInRoot(file: File): Boolean {
        val r = rootDir.canonicalFile
        return file.canonicalFile.toPath().startsWith(r.toPath())
    }

    /** Listelenen parçaların video boyutları toplamı. */
    fun totalBytes(): Long = listEntries().sumOf { it.video.length() }

    /** Yeni bir parça dosyası açar; adı dizine yazılana dek bekleyenlerdedir. */
    fun createPartFile(): File = synchronized(this) {
        writeDir.mkdirs()
        var f: File
        do {
            f = File(writeDir, "${System.currentTimeMillis()}_${"%08x".format(random.nextInt())}.mp4")
        } while (!f.createNewFile())
        pendingNames += FileUtils.baseName(f)
        f
    }

    fun deletePart(file: File) {
        synchronized(this) { pendingNames.remove(FileUtils.baseName(file)) }
        file.delete()
    }

    /** Kapatılamayan parçanın adını bekleyenlerden çıkarır (dosyası çağıran tarafından silinir). */
    fun unmarkProtected(file: File) {
        synchronized(this) { pendingNames.remove(FileUtils.baseName(file)) }
    }

    /** The root folder of this store. */
    val root: File get() = rootDir

    /** The segment being written to [file] is done: its name leaves the pending names. */
    fun finishFile(file: File) {
        synchronized(this) { pendingNames.remove(FileUtils.baseName(file)) }
    }

    /** Kilitli olmayan parçayı videosu ve yan dosyalarıyla siler; silinemezse false. */
    fun deleteEntry(name: String): Boolean = synchronized(this) {
        if (name in lockedNames) return false
        val entry = listEntries().firstOrNull { it.name == name } ?: return false
        val ok = !entry.video.exists() || entry.video.delete()
        if (!ok) return false
        entry.jsonFile.delete()
        entry.yanFile.delete()
        entryCache = listEntries().filter { it.name != name }
        true
    }

    /** Parçanın korunan işaretini meta dosyasında ve önbellekte değiştirir. */
    fun setProtected(name: String, value: Boolean) = synchronized(this) {
        val entry = listEntries().firstOrNull { it.name == name } ?: return
        val meta = JSONObject(entry.jsonFile.readText()).put("korunan", value)
        ClipStore.writeAtomic(entry.jsonFile, meta.toString().toByteArray())
        entryCache = listEntries().map { if (it.name == name) it.copy(preserved = value) else it }
    }

    /** findFile'ın koyduğu kilidi kaldırır. */
    fun releaseDeferred(name: String) {
        synchronized(this) { lockedNames.remove(name) }
    }

    /**
     * Videosu olmayan meta dosyalarını ve bekleyen olmadığı halde yazma dizininde kalmış parçaları siler;
     * silinen dosya sayısını döndürür.
     */
    fun removeOrphans(): Int = synchronized(this) {
        var count = 0
        for (e in listEntries()) {
            if (!e.video.isFile && e.name !in lockedNames && e.jsonFile.delete()) { e.yanFile.delete(); count++ }
        }
        writeDir.listFiles()?.forEach { f ->
            if (f.isFile && FileUtils.baseName(f) !in pendingNames && f.delete()) count++
        }
        if (count > 0) entryCache = null
        lastCleanupMs = System.currentTimeMillis()
        count
    }

    /** Told of every indexed part with a duration (the part saver). */
    @Volatile
    var callback: SegmentCallback? = null

    /** Clip windows, kept in pencereler.json beside the index. */
    private val windowFile: File = File(recordDir, "pencereler.json")
    private var windows: MutableList<ProtectionWindow>? = null

    fun readWindows(): List<ProtectionWindow> = synchronized(this) { loadWindows().toList() }

    private fun loadWindows(): MutableList<ProtectionWindow> {
        windows?.let { return it }
        val list = ArrayList<ProtectionWindow>()
        if (windowFile.isFile) runCatching {
            val arr = JSONArray(windowFile.readText())
            for (i in 0 until arr.length()) {
                val o = arr.getJSONObject(i)
                list += ProtectionWindow(
                    o.getLong("klipId"), o.getLong("baslangicMs"), o.getLong("bitisMs"), o.optLong("payMs"),
                    if (o.has("a")) o.getInt("a") else null, if (o.has("b")) o.getInt("b") else null,
                    o.optString("kamera"), o.optString("etiket"), o.optString("kaynak")
                )
            }
        }
        windows = list
        return list
    }

    private fun saveWindows(list: List<ProtectionWindow>) {
        val arr = JSONArray()
        for (w in list) {
            val o = JSONObject().put("klipId", w.clipId).put("baslangicMs", w.startMs).put("bitisMs", w.endMs)
                .put("payMs", w.marginMs).put("kamera", w.cameraId).put("etiket", w.label).put("kaynak", w.source)
            w.optionA?.let { o.put("a", it) }
            w.optionB?.let { o.put("b", it) }
            arr.put(o)
        }
        ClipStore.writeAtomic(windowFile, arr.toString().toByteArray())
    }

    /**
     * Records a clip window: parts written later that overlap it are kept (the part saver), and the parts
     * already indexed that overlap it get its reason and are kept now (moved out of the buffer).
     */
    fun recordWindow(
        clipId: Long, startMs: Long, endMs: Long, optionA: Int?, optionB: Int?,
        cameraId: String, label: String, source: String, items: List<*>
    ): Unit = synchronized(this) {
        val window = ProtectionWindow(clipId, startMs, endMs, 0L, optionA, optionB, cameraId, label, source, items)
        val list = loadWindows()
        list.removeAll { it.clipId == clipId && it.cameraId == cameraId }
        list += window
        saveWindows(list)
        val reason = window.toMutable()
        for (e in listEntries()) {
            if (!overlaps(e.startMs, e.durationMs, window.startMs, window.endMs, window.marginMs)) continue
            if (e.reasons.any { "${it.kind}/${it.id}" == "${reason.kind}/${reason.id}" } && e.preserved) continue
            val reasons = (e.reasons + reason).distinctBy { "${it.kind}/${it.id}" }
            var video = e.video
            if (e.temporary && video.isFile) {
                val target = chooseTargetFile(e.startMs, reasons)
                target.parentFile?.mkdirs()
                if (video.renameTo(target)) video = target
            }
            val meta = JSONObject(e.jsonFile.readText()).put("korunan", true).put("gecici", e.temporary && video == e.video)
                .put("nedenler", toJsonReasons(reasons)).put("dosya", relativePath(video))
            ClipStore.writeAtomic(e.jsonFile, meta.toString().toByteArray())
            entryCache = listEntries().map {
                if (it.name == e.name) it.copy(video = video, preserved = true, temporary = e.temporary && video == e.video, reasons = reasons) else it
            }
        }
    }

    /** Drops the windows that ended before [endMs]: no later part can overlap them. */
    fun evictStale(endMs: Long) {
        synchronized(this) {
            val list = loadWindows()
            if (list.removeAll { it.endMs + it.marginMs < endMs - STALE_WINDOW_MS }) saveWindows(list)
        }
    }

    /** A kept part goes under kayit/<day>/<HHmmss>[_type].mp4; a counter is added while the name is taken. */
    fun chooseTargetFile(startMs: Long, reasons: List<Reason>): File {
        val date = java.util.Date(startMs)
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(date)
        val time = java.text.SimpleDateFormat("HHmmss", java.util.Locale.US).format(date)
        val kind = reasons.firstOrNull()?.kind?.filter { it.isLetterOrDigit() }?.takeIf { it.isNotEmpty() }
        val base = if (kind != null) "${time}_$kind" else time
        val dir = File(recordDir, day)
        var f = File(dir, "$base.mp4")
        var n = 1
        while (f.exists()) f = File(dir, "${base}_${n++}.mp4")
        return f
    }

    /** A part kept outside the buffer: a buffer copy of the same name is removed. */
    fun removeEntry(entry: RecordedPart) {
        val stale = File(bufferDir, "${entry.name}.mp4")
        if (stale != entry.video && stale.isFile) stale.delete()
    }

    /**
     * Copies a part (video and meta) from another store into this one; an existing part of the same name is
     * left alone unless [overwrite].
     */
    fun copyIntoStore(entry: RecordedPart, overwrite: Boolean = false): Boolean = synchronized(this) {
        val exists = listEntries().any { it.name == entry.name }
        if (exists && !overwrite) return false
        if (!entry.video.isFile) return false
        val target = chooseTargetFile(entry.startMs, entry.reasons)
        target.parentFile?.mkdirs()
        entry.video.copyTo(target, overwrite = true)
        syncFile(target)
        val meta = JSONObject(entry.jsonFile.readText()).put("dosya", relativePath(target)).put("gecici", false)
        writeMeta(meta, entry.name)
        if (entry.yanFile.isFile) entry.yanFile.copyTo(File(indexDir, "${entry.name}.yan"), overwrite = true)
        entryCache = null
        true
    }

    companion object {
        private val random = SecureRandom()

        /** Windows stay this long after their end, for buffered parts still being saved. */
        private const val STALE_WINDOW_MS = 10 * 60 * 1000L

        /**
         * Makes room for a part of [partSize] bytes on [store]: the oldest unkept parts started before
         * [checkpointMs] go first, then the oldest kept ones while kept parts exceed [reservedShare] % of the
         * volume. True when the part fits.
         */
        fun fitsWithin(store: RecordingStore, checkpointMs: Long, partSize: Long, reservedShare: Int): Boolean {
            store.rootDir.mkdirs()
            if (store.rootDir.usableSpace >= partSize) return true
            val oldestFirst = store.listEntries().filter { it.startMs < checkpointMs }.sortedBy { it.startMs }
            for (e in oldestFirst) {
                if (store.rootDir.usableSpace >= partSize) return true
                if (!e.preserved) store.deleteEntry(e.name)
            }
            val cap = store.rootDir.totalSpace / 100 * reservedShare
            for (e in oldestFirst) {
                if (store.rootDir.usableSpace >= partSize) return true
                if (!e.preserved) continue
                val keptBytes = store.listEntries().filter { it.preserved }.sumOf { it.video.length() }
                if (keptBytes <= cap) break
                store.deleteEntry(e.name)
            }
            return store.rootDir.usableSpace >= partSize
        }

        /** createPartFile'ın verdiği adlar. */
        @JvmField
        val partNamePattern: Regex = Regex("[0-9]+_[0-9a-f]{8}\\.mp4")

        fun syncFile(file: File) {
            FileOutputStream(file, true).use { it.fd.sync() }
        }

        fun sha256Of(file: File): String {
            val md = MessageDigest.getInstance("SHA-256")
            file.inputStream().use { input ->
                val buf = ByteArray(64 * 1024)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    md.update(buf, 0, n)
                }
            }
            return md.digest().joinToString("") { "%02x".format(it) }
        }

        /** [startMs, startMs+durationMs) ile pay eklenmiş [windowStart, windowEnd] kesişiyor mu. */
        fun overlaps(startMs: Long, durationMs: Long, windowStart: Long, windowEnd: Long, marginMs: Long): Boolean =
            startMs < windowEnd + marginMs && startMs + durationMs > windowStart - marginMs

        fun toJsonReasons(reasons: List<Reason>): JSONArray {
            val arr = JSONArray()
            for (r in reasons) {
                val o = JSONObject().put("tur", r.category).put("alt", r.subCategory).put("zamanMs", r.timeMs)
                    .put("onceMs", r.beforeMs).put("sonraMs", r.afterMs)
                r.direction?.let { o.put("yon", it) }
                r.angle?.let { o.put("aci", it) }
                r.proximity?.let { o.put("yakinlik", it) }
                r.clipId?.let { o.put("klipId", it) }
                r.cameraId?.let { o.put("kamera", it) }
                arr.put(o)
            }
            return arr
        }
    }
}

/** En yeni parça önce (SortComparator(5) ile aynı sıra). */
val NEWEST_FIRST: Comparator<RecordedPart> = compareByDescending { it.startMs }

/** Notified of each part written to a store. */
fun interface SegmentCallback {
    fun onSegment(name: String, startMs: Long, endMs: Long, source: String, verified: Boolean, timeProof: JSONObject?)
}

/** Parça kaydedicinin adı: aynı depo. */
typealias ClipSource2 = RecordingStore
