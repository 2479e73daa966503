package app.recording

import app.filewalk.FileUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.SecureRandom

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

    fun listEntries(): List<RecordedPart> = synchronized(this) {
        entryCache ?: readIndex().also { entryCache = it }
    }

    private fun readIndex(): List<RecordedPart> {
        val files = indexDir.listFiles { f -> f.isFile && f.name.endsWith(".json") } ?: return emptyList()
        return files.mapNotNull { f ->
            runCatching { parseEntry(FileUtils.baseName(f), JSONObject(f.readText())) }.getOrNull()
        }.sortedWith(NEWEST_FIRST)
    }

    /** SegmentSaveAction'ın yazdığı meta anahtarlarından parçayı kurar. */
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
                null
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

    companion object {
        private val random = SecureRandom()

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
                arr.put(o)
            }
            return arr
        }
    }
}

/** En yeni parça önce (SortComparator(5) ile aynı sıra). */
val NEWEST_FIRST: Comparator<RecordedPart> = compareByDescending { it.startMs }

/** SegmentSaveAction'ın adı: aynı depo. */
typealias ClipSource2 = RecordingStore
