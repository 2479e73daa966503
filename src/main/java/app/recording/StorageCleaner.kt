/*
 * Scans the Recorder/Normal folders on removable storage for MP4 clips whose names carry a
 * timestamp, and publishes a storage summary through a StateFlow. When the power reading marks
 * standby and settings.bydLimited is on, it also deletes the oldest clips in the first folder.
 * cleanStorage scans, deletes and updates the status under its own lock. getRecordings serves a
 * 30-second cached listing under the object's monitor, which also guards the usage counts kept by
 * acquire and release. A deletion resets the cache timestamp, so the next listing rescans the
 * folders.
 */
package app.recording

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.storage.StorageManager
import app.telemetry.RecognitionUploader
import app.trip.ReadingCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId

object StorageCleaner {

    @Volatile
    var context: Context? = null
    /**
     * Not read or written anywhere in this object.
     */
    var scope: Job? = null

    /**
     * Bytes per MB. Every MB figure here uses integer division by this value, so partial megabytes
     * are dropped.
     */
    private const val MB = 1_048_576L

    // Guc seviyesi okumasinin gecerli sayildigi en uzun sure (ms)
    private const val POWER_PERIOD_MS = 12_000L

    /**
     * The six numeric groups feed parseTimestamp in order. Only the exact lower-case ".mp4" suffix
     * matches.
     */
    private val mp4NamePattern = Regex("(\\d{4})-(\\d{2})-(\\d{2})-(\\d{2})-(\\d{2})-(\\d{2})\\.mp4")

    // Bu sureden daha yeni degistirilmis dosyalar silinmez (yazimi suruyor olabilir)
    private val IN_PROGRESS_AGE_MS = 600_000L

    // Son taramanin zamani ve sonucu; SCAN_CACHE_MS boyunca yeniden kullanilir
    @Volatile
    private var scanCache: Pair<Long, List<FileEntry>> = 0L to emptyList()
    private const val SCAN_CACHE_MS = 30_000L
    // Kullanimda olan dosyalarin yollari ve kullanim sayilari; bunlar silinmez
    private val usageCounts: HashMap<String, Int> = HashMap()

    /**
     * Counts are per path string, so the same file reached by two different path spellings is
     * counted separately. Each acquire needs a matching release before the file can be selected
     * for deletion again.
     */
    fun acquire(file: File) = synchronized(this) {
        usageCounts[file.path] = (usageCounts[file.path] ?: 0) + 1
    }

    /**
     * Releasing a path that was never acquired does nothing. A count of 1 or less removes the
     * entry, so the map never holds zero counts.
     */
    fun release(file: File) = synchronized(this) {
        val count = usageCounts[file.path] ?: return@synchronized
        if (count <= 1) usageCounts.remove(file.path) else usageCounts[file.path] = count - 1
    }

    // Dosya yoluna gore onbellekler; kayit, dosyanin boyutu ve degisme zamani tutarsa gecerlidir
    val lruCache = LruMap<String, TimeWindow?>(64, 0.75f, true, 1)

    private val metadataCache = LruMap<String, Pair<TimeWindow, FrameInfo?>>(64, 0.75f, true, 0)

    /**
     * A timestampMs of 0 marks that no scan has happened yet. Both cleanStorage and statusJson
     * test for it.
     */
    private val stateFlow = MutableStateFlow(
        CacheStatus(0L, false, false, 0, 0L, 0L, 0L, 0L, 0, 0L, false)
    )

    // Temizlik durumunun salt okunur gorunumu
    val stateReader: StateFlow<CacheStatus> = stateFlow.asStateFlow()

    /**
     * The SupervisorJob keeps one failed child from cancelling the other jobs launched in this
     * scope.
     */
    val cleanupScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Separate from the object's own monitor, so a cleanup run does not block getRecordings or
     * acquire/release except in the short synchronized(this) sections inside it.
     */
    private val lock = Any()

    @JvmStatic
    fun cleanStorage(nowMs: Long) {
        synchronized(lock) {
            // Without a context there is no way to find storage, so the call quietly leaves the
            // status unchanged.
            val ctx = context ?: return
            // Guc seviyesi 2.0 ve okuma yeni ise arac bekleme konumunda sayilir
            val snapshot = ReadingCache.snapshotView.value
            val lastTurnOffMs = snapshot?.measureTimes?.get("bodywork.getPowerLevel")
            // A missing snapshot or reading compares as null, which is not 2.0, so the result is
            // false.
            val ignitionOff = snapshot?.readValue("bodywork.getPowerLevel") == 2.0
            // A power timestamp later than nowMs gives a negative difference and does not count.
            // For example, a reading taken 5,000 ms ago counts, while one taken 13,000 ms ago does
            // not.
            val inStandby =
                ignitionOff && lastTurnOffMs != null && nowMs - lastTurnOffMs in 0..POWER_PERIOD_MS
            // Bekleme disinda yalnizca henuz hic tarama yapilmadiysa calisir
            val firstScan = stateFlow.value.timestampMs <= 0L
            // So outside standby, only the very first call does any scanning. After that, the
            // summary refreshes only during standby.
            if (!inStandby && !firstScan) return

            val roots = getStorageRoots(ctx)
            // Her kokun Normal alt klasoru
            val dirs = roots.map { File(it, "Recorder/Normal") }.filterTo(ArrayList()) { it.isDirectory }
            val files = listTimestampedFiles(dirs, ZoneId.systemDefault())
            // Alan hesabi icin ilk kayit klasorunun iki ust dizini, yoksa ilk kok
            val dataRoot = dirs.firstOrNull()?.let { it.parentFile?.parentFile } ?: roots.firstOrNull()
            val folderPresent = dirs.isNotEmpty()
            // Space queries that throw give 0 rather than aborting the scan.
            val freeMb = dataRoot?.let { runCatching { it.usableSpace / MB }.getOrElse { 0L } } ?: 0L
            val totalMb = dataRoot?.let { runCatching { it.totalSpace / MB }.getOrElse { 0L } } ?: 0L
            // Klasorler var ama hicbiri listelenemiyor -> erisilemiyor
            val unreadable = files.isEmpty() && dirs.isNotEmpty() &&
                dirs.all { runCatching { it.list() }.getOrNull() == null }
            var current = stateFlow.value.copy(
                timestampMs = nowMs,
                sdCardPresent = roots.isNotEmpty(),
                folderPresent = folderPresent,
                fileCount = files.size,
                usedMb = files.sumOf { it.size } / MB,
                freeMb = freeMb,
                totalMb = totalMb,
                unreadable = unreadable
            )

            val settings = DashcamManager.defaultSettingsFlow.value
            if (inStandby && settings.bydLimited && dirs.isNotEmpty()) {
                // Sinir yalnizca ilk kayit klasorune uygulanir
                val driveDir = dirs.first()
                // Compares with File equality, so only clips directly inside the first folder are
                // candidates.
                val driveFiles = files.filterTo(ArrayList()) { it.file.parentFile == driveDir }
                val driveMb = driveFiles.sumOf { it.size } / MB
                // Sinirin uzerindeki kisim ve en az 1000 MB bos alan icin gereken miktar
                val overLimitMb = (driveMb - clampLimitMb(settings.bydLimitMb)).coerceAtLeast(0L)
                val minFree = (1000L - freeMb).coerceAtLeast(0L)
                // Klasordeki kayitlar gereken bos alani acmaya yetmiyorsa hedef yok
                val targetMb = if (minFree > driveMb) null else maxOf(overLimitMb, minFree)
                val selected: List<FileEntry> = if (targetMb == null) emptyList() else {
                    // Kullanimdaki dosyalar secilmez
                    val active = synchronized(this) { usageCounts.keys.toSet() }
                    selectFilesToDelete(driveFiles, targetMb * MB, nowMs, active)
                }
                if (selected.isNotEmpty()) {
                    var count = 0
                    var bytes = 0L
                    for (entry in selected) {
                        // A failed or throwing delete is skipped. Only deleted files count toward
                        // the totals.
                        if (runCatching { entry.file.delete() }.getOrElse { false }) {
                            count++
                            bytes += entry.size
                        }
                    }
                    // Tarama onbellegi bir sonraki listelemede yenilensin
                    synchronized(this) { scanCache = 0L to scanCache.second }
                    // Adjusts the status from the scan figures instead of rescanning. freeMb grows
                    // only by the bytes actually deleted.
                    current = current.copy(
                        fileCount = current.fileCount - count,
                        usedMb = (current.usedMb - bytes / MB).coerceAtLeast(0L),
                        freeMb = current.freeMb + bytes / MB,
                        lastCleanupMs = nowMs,
                        lastDeletedCount = count,
                        lastDeletedMb = bytes / MB
                    )
                    runCatching {
                        // "uyari" means at least one selected file could not be deleted.
                        val level = if (count == selected.size) "bilgi" else "uyari"
                        RecognitionUploader.postEvent("kayit.bydTemizlik", "kayit", level, zarfMesaj = "silinen=$count/${selected.size} mb=${bytes / MB} hedef=$targetMb" +
                                " sinir=${clampLimitMb(settings.bydLimitMb)} bos=$freeMb")
                    }
                } else if (targetMb == null) {
                    // Reports that deleting the whole folder could not reach the free-space floor.
                    // Nothing is deleted in this case.
                    runCatching {
                        RecognitionUploader.postEvent("kayit.bydTemizlik", "kayit", "bilgi", hash = "yetmez", zarfMesaj = "bos=$freeMb klasorMb=$driveMb", pin = 3_600_000L)
                    }
                }
            }
            // Published even when nothing was deleted, so the scan figures and timestamp always
            // refresh on a run that gets this far.
            stateFlow.value = current
        }
    }

    // extracts the recording timestamp encoded in the filename
    // ("YYYY-MM-DD-HH-MM-SS.mp4") in the given time zone; null if it doesn't match
    fun parseTimestamp(name: String, zone: ZoneId): Long? {
        val match = mp4NamePattern.matchEntire(name) ?: return null
        val (year, month, day, hour, minute, second) = match.destructured
        // Catches values that match the pattern but are not a real time, such as a month field of
        // 13. LocalDateTime.of throws for these, and the result is null.
        return runCatching {
            LocalDateTime.of(
                year.toInt(), month.toInt(), day.toInt(),
                hour.toInt(), minute.toInt(), second.toInt()
            ).atZone(zone).toInstant().toEpochMilli()
        }.getOrNull()
    }

    // Klip suresi ve goruntu boyutlari, makul sinirlar icinde
    fun readVideoInfo(retriever: MediaMetadataRetriever) = FrameInfo(
        readLongMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION).coerceIn(0L, 3_600_000L),
        readLongMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt().coerceIn(0, 16384),
        readLongMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt().coerceIn(0, 16384)
    )

    /**
     * Returns 0 when the key is missing or the value is not a whole number. readVideoInfo's clamps
     * then keep the result in range.
     */
    private fun readLongMetadata(retriever: MediaMetadataRetriever, key: Int): Long =
        retriever.extractMetadata(key)?.toLongOrNull() ?: 0L

    // Dosya degismediyse onbellekteki video bilgisi
    fun getCachedVideoInfo(d: FileEntry): FrameInfo? = synchronized(metadataCache) {
        // The TimeWindow is used as a fingerprint: start holds the file size and end the
        // modification time. Any change to either makes the entry stale and gives null.
        metadataCache[d.file.path]?.takeIf { it.first.start == d.size && it.first.end == d.changedMs }?.second
    }

    fun getRecordings(): List<FileEntry> {
        // Taken before the lock, so time spent waiting for the lock counts toward the cache age.
        val now = System.currentTimeMillis()
        synchronized(this) {
            val ctx = context ?: return emptyList()
            val (cachedAt, cached) = scanCache
            // A cachedAt of 0 means the cache was reset, so it rescans. A clock that went
            // backwards makes the difference negative, which also forces a rescan.
            if (cachedAt > 0L && now - cachedAt in 0L until SCAN_CACHE_MS) return cached
            // A failed scan caches an empty list for the full 30 seconds.
            val scanned: List<FileEntry> = runCatching {
                listTimestampedFiles(recordingDirs(ctx), ZoneId.systemDefault())
            }.getOrDefault(emptyList())
            // Icerik ayniysa onceki liste nesnesi korunur
            scanCache = now to (if (scanned != cached) scanned else cached)
            return scanCache.second
        }
    }

    // The recordings page's names for the members above.
    val recorderStatus: StateFlow<CacheStatus> get() = stateReader

    fun getRecordingDirs(): List<File> = currentRecordingDirs()

    fun getRecordingFiles(): List<FileEntry> = getRecordings()

    /**
     * Delegates to clipGaps, which returns a HashMap that is exposed here as a read-only Map.
     */
    fun findShortGaps(files: List<FileEntry>): Map<String, Long> = clipGaps(files)

    // The page's limit figure is the clamped BYD folder limit in MB.
    fun segmentMinutes(limitMb: Int): Int = clampLimitMb(limitMb)

    // A 320x180 frame from one second into the recording (nearest sync frame), or null when none
    // can be read.
    fun loadThumbnail(entry: FileEntry): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(entry.file.absolutePath)
            // The time argument is in microseconds. With OPTION_CLOSEST_SYNC, the frame is the
            // sync frame nearest one second, not necessarily that exact time.
            retriever.getFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                ?.let { Bitmap.createScaledBitmap(it, 320, 180, true) }
        } catch (e: Exception) {
            null
        } finally {
            runCatching { retriever.release() }
        }
    }

    // Ozet; henuz tarama yoksa ya da klasor yoksa (ve includeApp istenmediyse) null
    @Throws(JSONException::class)
    fun statusJson(includeApp: Boolean): JSONObject? {
        val value = stateFlow.value
        if (value.timestampMs <= 0L) return null
        val folderPresent = value.folderPresent
        // With includeApp set, a summary is returned even when no recording folder exists, so the
        // app status can still be reported.
        if (!includeApp && !folderPresent) return null
        val settings = DashcamManager.defaultSettingsFlow.value
        val json = JSONObject().put("sd", value.sdCardPresent).put("klasor", folderPresent)
            .put("adet", value.fileCount).put("kullanilanMb", value.usedMb).put("bosMb", value.freeMb)
            .put("toplamMb", value.totalMb).put("sinir", settings.bydLimited)
            .put("sinirMb", clampLimitMb(settings.bydLimitMb)).put("sonTemizlikMs", value.lastCleanupMs)
            .put("sonSilinenAdet", value.lastDeletedCount).put("sonSilinenMb", value.lastDeletedMb)
        if (includeApp) {
            json.put("uygulama", CdrAppStatusManager.statusFlowView.value)
        }
        // Added only when the setting is non-null. Otherwise the key is absent, not null.
        settings.bydApp?.let { json.put("uygulamaSecim", it) }
        return json
    }

    fun recordingDirs(c: Context): ArrayList<File> =
        getStorageRoots(c).map { File(it, "Recorder/Normal") }.filterTo(ArrayList()) { it.isDirectory }

    fun currentRecordingDirs(): List<File> =
        context?.let { ctx -> runCatching { recordingDirs(ctx) }.getOrNull() } ?: emptyList()

    fun getStorageRoots(c: Context): List<File> {
        // systemProperty returns "" on any failure, which fails the pattern check below and falls
        // through to StorageManager.
        val uuid = systemProperty("sys.byd.mSdcardUuid").trim()
        // Once sistemin bildirdigi SD kart denenir
        if (systemProperty("sys.byd.isSDExist").equals("true", ignoreCase = true)) {
            // Only the XXXX-XXXX hex form of UUID is accepted, and it must exist as a directory
            // under /storage.
            if (Regex("[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}").matches(uuid)) {
                val dir = File("/storage/$uuid").takeIf { it.isDirectory }
                if (dir != null) return listOf(dir)
            }
        }
        // Aksi halde takili, cikarilabilir birimler
        return runCatching {
            // Keeps only mounted, removable, non-primary volumes that have a UUID. It maps each to
            // /storage/<uuid> and keeps those that are directories. If the lookup throws, the
            // result is empty.
            c.applicationContext.getSystemService(StorageManager::class.java).storageVolumes
                .filter { !it.isPrimary && it.isRemovable && it.state == "mounted" && it.uuid != null }
                .map { File("/storage/" + it.uuid) }
                .filter { it.isDirectory }
        }.getOrDefault(emptyList())
    }

    private fun systemProperty(name: String): String =
        runCatching {
            // Reflection is needed because SystemProperties is not public API. A missing class or
            // method, or a non-String result, gives "".
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
                .invoke(null, name) as? String
        }.getOrNull() ?: ""

    // En eskiden baslayarak hedef bayta ulasana kadar silinecek dosyalar;
    // en yeni kayit, yeni degismis ve kullanimdaki dosyalar atlanir
    private fun selectFilesToDelete(
        files: ArrayList<FileEntry>,
        targetBytes: Long,
        nowMs: Long,
        active: Set<String>
    ): List<FileEntry> {
        if (targetBytes <= 0L) return emptyList()
        // The newest file is decided by the timestamp in its name, not by when it was last
        // modified.
        val sorted = files.sortedWith(compareBy { it.startMs })
        val newestPath = sorted.lastOrNull()?.file?.path
        val selected = ArrayList<FileEntry>()
        var total = 0L
        for (entry in sorted) {
            // Stops after the running total reaches the target, so the last file can overshoot.
            // For example, with a 1000 MB target and three eligible 400 MB files, all three (1200
            // MB) are chosen. If too few files are eligible, the total falls short.
            if (total >= targetBytes) break
            if (entry.file.path != newestPath && nowMs - entry.changedMs >= IN_PROGRESS_AGE_MS &&
                !active.contains(entry.file.path)
            ) {
                selected.add(entry)
                total += entry.size
            }
        }
        return selected
    }

    /**
     * Example: 500 becomes 1000, 100000 becomes 65536, and 4000 stays 4000.
     */
    fun clampLimitMb(limitMb: Int): Int = limitMb.coerceIn(1000, 65536)

    // Ayni klasordeki ardisik kayitlar arasindaki sure (10 dakikadan kisa olanlar), onceki dosyanin yoluna gore
    fun clipGaps(list: List<FileEntry>): HashMap<String, Long> {
        val gaps = HashMap<String, Long>()
        // Files with no parent share the null group.
        for ((_, entries) in list.groupBy { it.file.parentFile?.path }) {
            entries.sortedBy { it.startMs }.zipWithNext { prev, next ->
                val gap = next.startMs - prev.startMs
                // Example: clips starting at 0, 300,000 and 1,000,000 ms give one entry of 300,000
                // under the first clip's path. The 700,000 gap is too long, and equal start times
                // give 0, which is excluded.
                if (gap in 1L until 600_000L) gaps[prev.file.path] = gap
            }
        }
        return gaps
    }

    // Adi zaman damgasi tasiyan, bos olmayan kayit dosyalari
    private fun listTimestampedFiles(dirs: ArrayList<File>, zone: ZoneId): ArrayList<FileEntry> {
        val result = ArrayList<FileEntry>()
        for (dir in dirs) {
            // listFiles returns null for an unreadable folder, which is treated as empty. The name
            // is checked first, so files with other names never reach isFile or length.
            val entries = (dir.listFiles() ?: emptyArray()).mapNotNull { file ->
                val startMs = parseTimestamp(file.name, zone) ?: return@mapNotNull null
                if (!file.isFile) return@mapNotNull null
                val size = file.length().takeIf { it > 0L } ?: return@mapNotNull null
                FileEntry(file, startMs, size, file.lastModified())
            }
            result.addAll(entries)
        }
        return result
    }
}
