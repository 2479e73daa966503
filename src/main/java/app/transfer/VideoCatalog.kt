/*
 * Builds and caches a single key space for servable clips: recorded parts from the item store, and
 * device files from StorageCleaner. Each map is rebuilt only when its source list object changes,
 * and any key produced more than once is dropped altogether. openFile turns a key and a variant
 * into a TextStateHolder that carries either a ClipStream over a read-only FileChannel or a status
 * string such as "yok", "kopya" or "mesgul". Recorded clips are counted through tryAcquire and
 * release, and device files are held through holder. Per-file stats live in metadataCache, which
 * is pruned to what the catalog still lists.
 */
package app.transfer

import app.actions.ActionHandler
import app.actions.DispatchTask
import app.kayit.TextStateHolder
import app.kayit.RecordingHelper
import app.recording.DirectionDetector
import app.recording.FileEntry
import app.recording.ItemStore
import app.recording.RecordedPart
import app.recording.SourceUtils
import app.recording.StorageCleaner
import java.io.File
import java.nio.channels.FileChannel
import java.nio.file.StandardOpenOption
import java.security.MessageDigest
import java.time.ZoneId
import kotlin.Triple

/**
 * Oturum içi video kataloğu: kayıt deposundaki klipler ve BYD dosya sistemindeki videolar tek
 * anahtar uzayında tutulur. BYD dosyalarının anahtarı SHA-256("torvetro-byd/1\n" + mutlak yol)
 * özetinin ilk 16 baytından üretilir; çakışan anahtarlar katalogdan çıkarılır.
 */
class VideoCatalog(
    private val context: RecordingHelper,
    private val diskFlag: () -> Boolean,
    private val mediaFlag: () -> Boolean,
) {
    /**
     * The parts list that cachedIndex was built from. It is compared by identity, so assigning any
     * other value through listCache forces the next getRecordingsMap to rebuild.
     */
    private var cachedSourceList: List<RecordedPart>? = null

    /**
     * The last recorded-parts map, wrapped in a ProfilerState. It is only reused while listParts
     * returns the identical list object.
     */
    private var cachedIndex: ProfilerState? = null

    /**
     * The device file list that sourceCache and sourceIndex were built from, compared by identity
     * in getBydFiles.
     */
    private var lastSourceList: List<FileEntry>? = null

    private val spare = DispatchTask(6)

    /**
     * Turns a part name into its catalog key. Two names that give the same key knock each other
     * out of the map.
     */
    private val decoder: (String) -> String = ConflictAction::uret

    private val holder = FunctionHolder.DEFAULT

    /**
     * The number of open streams per part name. A name is present only while at least one stream
     * holds it.
     */
    private val openCounts = HashMap<String, Int>()

    /**
     * Metadata cache keyed by part name or "byd:" plus canonical path. Each value holds
     * lastModified, length and the loaded stats, and the stats may be null.
     */
    private val metadataCache = HashMap<String, Triple<Long, Long, DatasetLoader?>>()

    /**
     * Typed Any? but only ever assigned a Map<String, FileEntry>; getBydFiles casts it back on a
     * cache hit.
     */
    private var sourceCache: Any? = emptyMap<String, FileEntry>()

    /**
     * Holds the StorageCleaner.findShortGaps result for the current device list, which
     * durationCache casts to Map<String, Long>.
     */
    private var sourceIndex: Any? = emptyMap<String, FileEntry>()

    // The record index under the names the record delete request reads (CommandDispatcher): the parts
    // by code, the parts open for streaming, the store holder, the two list caches and the metadata.
    fun byCode(): Map<String, RecordedPart> = getRecordingsMap()

    /** The recorded parts by their digest-derived key (ConflictAction.uret), as the clip job's file lookup reads them. */
    fun getDigestIndex(): Map<String, RecordedPart> = getRecordingsMap()

    /** Gives back the device file hold taken for a served stream (its close, RequestState kind 1). */
    fun releaseHolder(file: File) = holder.release(file)
    val recording: Map<String, Int> get() = openCounts
    val storage: RecordingHelper get() = context
    /**
     * Assigning here replaces the identity key that getRecordingsMap compares against.
     */
    var listCache: List<RecordedPart>?
        get() = cachedSourceList
        set(value) {
            cachedSourceList = value
        }
    var pageCache: ProfilerState?
        get() = cachedIndex
        set(value) {
            cachedIndex = value
        }
    val meta: HashMap<String, Triple<Long, Long, DatasetLoader?>> get() = metadataCache

    /** Zone the clip list groups its days in. */
    val zoneProvider: () -> ZoneId = ZoneId::systemDefault

    /** Duration and frame size reader for device files. */
    val mediaProbe = MediaProbe()

    /**
     * Device file path -> time until the next recording in the same folder (under 10 minutes),
     * rebuilt with the file list; stands for the duration when the file cannot be probed.
     */
    @Suppress("UNCHECKED_CAST")
    val durationCache: Map<String, Long> get() = sourceIndex as? Map<String, Long> ?: emptyMap()

    /**
     * Undoes one tryAcquire. On the last holder it removes the count and tells the item store to
     * drop the name. A name with no count is ignored, so an extra release does nothing.
     */
    @Synchronized
    fun release(name: String) {
        val count = openCounts[name]
        if (count != null) {
            if (count <= 1) {
                openCounts.remove(name)
                (context.value as ItemStore).dropName(name)
            } else {
                openCounts[name] = count - 1
            }
        }
    }

    /**
     * Cached by the identity of the list StorageCleaner returns, so an equal but new list still
     * triggers a rebuild.
     */
    @Synchronized
    fun getBydFiles(): Map<String, FileEntry> {
        val list = StorageCleaner.getRecordingFiles()
        if (list === lastSourceList) {
            return sourceCache as Map<String, FileEntry>
        }
        val map = HashMap<String, FileEntry>()
        val set = HashSet<String>()
        for (entry in list as List<FileEntry>) {
            val absolutePath = entry.file.absolutePath
            val instance = MessageDigest.getInstance("SHA-256")
            // The fixed prefix and the absolute path are hashed together, so the same file reached
            // by a different path string gets a different key.
            val bytes = "torvetro-byd/1\n".plus(absolutePath).toByteArray(Charsets.UTF_8)
            val hash = instance.digest(bytes)
            // Only the first 16 digest bytes make up the key, joined with ActionHandler(11) as the
            // transform.
            val key = hash.take(16).joinToString("", transform = ActionHandler(11))
            // The first path with a key is stored, and every later path with that key marks it as
            // colliding. If three files share a key, the first is stored, the other two add the
            // key to set, and the cleanup loop then removes all three.
            if (!map.containsKey(key) && !set.contains(key)) {
                map[key] = entry
                continue
            }
            set.add(key)
        }
        for (key in set) {
            map.remove(key)
        }
        lastSourceList = list
        sourceCache = map
        // Rebuilt together with the map so that durationCache matches the current file list.
        sourceIndex = StorageCleaner.findShortGaps(list)
        return map
    }

    /**
     * Variant "uyumlu" is always refused. A valid key missing from the recordings map is looked up
     * among device files, which serve only "orijinal". Otherwise "veri" serves a part's sidecar
     * and "orijinal" serves its mp4, and any other variant gets "yok".
     */
    fun openFile(key: String, variant: String): TextStateHolder {
        if (variant == "uyumlu") {
            return TextStateHolder(null, 3, "desteklenmiyor")
        }
        val validKey = ClipKeys.isValid(key)
        // Recorded parts take precedence. A key present in both maps is never served as a device
        // file.
        if (validKey && !(getRecordingsMap()).containsKey(key)) {
            val entry = getBydFiles()[key]
            if (entry != null) {
                if (variant == "orijinal") {
                    val canonicalFile: File
                    val list: ArrayList<File>
                    try {
                        canonicalFile = entry.file.canonicalFile
                        val iterable = StorageCleaner.getRecordingDirs()
                        list = ArrayList(iterable.map { it.canonicalFile })
                    } catch (e: Exception) {
                        return TextStateHolder(null, 3, "yok")
                    }
                    if (list.isNotEmpty()) {
                        for (dir in list) {
                            // Only files sitting directly in a recording directory qualify, with
                            // both sides canonical, so links and ".." cannot reach a file outside
                            // those folders.
                            if (canonicalFile.parentFile == dir) {
                                val name = canonicalFile.name
                                val id = ZoneId.of("UTC")
                                // The name must parse as a timestamp in UTC. This acts as a format
                                // check on the file name.
                                if (StorageCleaner.parseTimestamp(name, id) != null && canonicalFile.isFile) {
                                    val length = canonicalFile.length()
                                    if (length <= 0) {
                                        return TextStateHolder(null, 3, "yok")
                                    }
                                    StorageCleaner.release(canonicalFile)
                                    val digest = runCatching {
                                        // A failure while reading the digest counts as missing. A
                                        // missing or malformed digest falls through to "kopya"
                                        // after the hold is released.
                                        holder.readVideoInfo(canonicalFile)
                                    }.getOrNull()
                                    if (digest != null && digestPattern.matches(digest)) {
                                        val clipChannel: ClipChannel
                                        try {
                                            val channel = FileChannel.open(canonicalFile.toPath(), StandardOpenOption.READ)
                                            clipChannel = ClipChannel(channel)
                                        } catch (e: Exception) {
                                            // The hold taken by readVideoInfo is returned here
                                            // because no stream will exist to release it.
                                            holder.release(canonicalFile)
                                            return TextStateHolder(null, 3, "yok")
                                        }
                                        val stats = getMetadata("byd:" + canonicalFile.path, canonicalFile)
                                        val inclusive = stats?.inclusive == true
                                        val startMs = stats?.startMs ?: -1L
                                        val endMs = stats?.endMs ?: -1L
                                        // Kind 1 with the file as target, so closing the stream
                                        // returns the device file hold instead of a part count.
                                        val onClose = RequestState(clipChannel, this, canonicalFile, 1)
                                        return TextStateHolder(
                                            ClipStream(length, "video/mp4", digest, inclusive, startMs, endMs, clipChannel, onClose),
                                            3,
                                            null
                                        )
                                    }
                                    holder.release(canonicalFile)
                                    return TextStateHolder(null, 3, "kopya")
                                }
                                // Once the parent directory has matched, the remaining directories
                                // cannot match too, so a file that fails the checks ends as "yok".
                                break
                            }
                        }
                    }
                }
                return TextStateHolder(null, 3, "yok")
            }
        }
        val equals = variant == "veri"
        if (equals) {
            val part: RecordedPart? = if (ClipKeys.isValid(key)) getRecordingsMap()[key] else null
            if (part == null) {
                return TextStateHolder(null, 3, "yok")
            }
            val canonicalFile: File
            val list: ArrayList<File>
            try {
                // Both the sidecar and the item directories are canonicalised before the
                // containment test, and an I/O error at this point reads as "yok".
                canonicalFile = part.sidecarFile().canonicalFile
                val dirs = context.getItemList()
                list = ArrayList(dirs.map { it.canonicalFile })
            } catch (e: Exception) {
                return TextStateHolder(null, 3, "yok")
            }
            if (isInside(canonicalFile, list)) {
                val name = canonicalFile.name
                if (name.endsWith(".yan") && canonicalFile.isFile) {
                    val length = canonicalFile.length()
                    if (length <= 0) {
                        return TextStateHolder(null, 3, "yok")
                    }
                    // Sidecars over 1048576 bytes (1 MiB) are refused before readBytes, which
                    // keeps the whole-file hash in memory bounded.
                    if (length > 1048576) {
                        return TextStateHolder(null, 3, "kopya")
                    }
                    val digest = runCatching {
                        val hash = MessageDigest.getInstance("SHA-256").digest(canonicalFile.readBytes())
                        hash.joinToString("", transform = ActionHandler(9))
                    }.getOrNull() ?: return TextStateHolder(null, 3, "yok")
                    val clipChannel: ClipChannel
                    try {
                        val channel = FileChannel.open(canonicalFile.toPath(), StandardOpenOption.READ)
                        clipChannel = ClipChannel(channel)
                    } catch (e: Exception) {
                        return TextStateHolder(null, 3, "yok")
                    }
                    // The close action only closes the channel, because sidecar reads take no open
                    // count.
                    val onClose = clipChannel::kapat
                    return TextStateHolder(
                        ClipStream(length, "application/json", digest, false, -1L, -1L, clipChannel, onClose),
                        3,
                        null
                    )
                }
            }
            return TextStateHolder(null, 3, "yok")
        }
        if (variant != "orijinal") {
            return TextStateHolder(null, 3, "yok")
        }
        val part: RecordedPart? = if (ClipKeys.isValid(key)) getRecordingsMap()[key] else null
        if (part == null) {
            return TextStateHolder(null, 3, "yok")
        }
        val canonicalFile: File
        try {
            canonicalFile = part.file.canonicalFile
        } catch (e: Exception) {
            return TextStateHolder(null, 3, "yok")
        }
        val list: ArrayList<File>
        try {
            val dirs = context.getItemList()
            list = ArrayList(dirs.map { it.canonicalFile })
        } catch (e: Exception) {
            return TextStateHolder(null, 3, "yok")
        }
        if (isInside(canonicalFile, list)) {
            val name = canonicalFile.name
            if (name.endsWith(".mp4") && canonicalFile.isFile) {
                val length = canonicalFile.length()
                if (length <= 0) {
                    return TextStateHolder(null, 3, "yok")
                }
                // The stored sha256 is sent as the stream digest, so it must be exactly 64
                // lowercase hex characters.
                if (!digestPattern.matches(part.sha256)) {
                    return TextStateHolder(null, 3, "kopya")
                }
                val partName = part.name
                // Returns "mesgul" when the part can no longer be found in the item store. Further
                // acquisitions of an already open name always succeed.
                if (!tryAcquire(partName)) {
                    return TextStateHolder(null, 3, "mesgul")
                }
                val clipChannel: ClipChannel
                try {
                    val channel = FileChannel.open(canonicalFile.toPath(), StandardOpenOption.READ)
                    clipChannel = ClipChannel(channel)
                } catch (e: Exception) {
                    // Gives back the count taken just above, since no stream will carry it.
                    release(partName)
                    return TextStateHolder(null, 3, "yok")
                }
                val stats = getMetadata(partName, canonicalFile)
                val inclusive = stats?.inclusive == true
                val startMs = stats?.startMs ?: -1L
                val endMs = stats?.endMs ?: -1L
                // Kind 0 with the part, so closing the stream returns the open count through
                // release.
                val onClose = RequestState(clipChannel, this, part, 0)
                val sha256 = part.sha256
                return TextStateHolder(
                    ClipStream(length, "video/mp4", sha256, inclusive, startMs, endMs, clipChannel, onClose),
                    3,
                    null
                )
            }
        }
        return TextStateHolder(null, 3, "yok")
    }

    /**
     * Built the same way as getBydFiles, but only from parts that are eligible and have an empty
     * error.
     */
    @Synchronized
    fun getRecordingsMap(): Map<String, RecordedPart> {
        val list = (context.value as ItemStore).listParts()
        val index = cachedIndex
        if (index != null && list === cachedSourceList) {
            return index.entries
        }
        val map = HashMap<String, RecordedPart>()
        val set = HashSet<String>()
        for (part in list) {
            if (isEligible(part) && part.error.length <= 0) {
                val key = decoder.invoke(part.name)
                if (!map.containsKey(key) && !set.contains(key)) {
                    map[key] = part
                    continue
                }
                set.add(key)
            }
        }
        for (key in set) {
            map.remove(key)
        }
        cachedSourceList = list
        cachedIndex = ProfilerState(map)
        return map
    }

    fun isEligible(part: RecordedPart): Boolean {
        val finished = part.finished
        var eligible = false
        // The pattern must match the whole name: "dc-" followed by 36 hex digits or hyphens.
        if (finished && sessionDirPattern.matches(part.name)) {
            val file = part.file
            val name = file.name
            if (name.endsWith(".mp4")) {
                val absoluteFile = file.absoluteFile
                val list = context.getItemList()
                val absoluteDirs = ArrayList(list.map { it.absoluteFile })
                // Containment is tested on absolute rather than canonical paths. A part flagged
                // needsCheck must also be checked.
                if (isInside(absoluteFile, absoluteDirs) && file.length() > 0 && (!part.needsCheck || part.checked)) {
                    val reasons = part.reasons
                    if (reasons.isNotEmpty()) {
                        // Yalnızca "nobet" nedenli klipler ek koşullara tabidir
                        if (reasons.none { it.kind != "nobet" }) {
                            if (part.excluded) {
                                return false
                            }
                            // When mediaFlag is on, nobet-only clips stored under a path segment
                            // named exactly "Sentry" are left out.
                            if (mediaFlag.invoke()) {
                                val path = file.path
                                val separator = File.separator
                                if (path.contains(separator + "Sentry" + separator)) {
                                    return false
                                }
                            }
                        }
                    }
                    eligible = true
                }
            }
        }
        return eligible
    }

    /**
     * "avm:5" or a mixed code gives "dort". For "avm:3" with diskFlag true the result is
     * DirectionDetector.adjustAngle(3), while "avm:7", "avm:x", a non-"avm:" code or diskFlag
     * false give "bilinmiyor".
     */
    fun describeCode(kod: String): String {
        if (kod == "avm:5" || SourceUtils.isKarma(kod)) {
            return "dort"
        }
        val kod2 = kod.takeIf { it.startsWith("avm:") }
        return if (kod2 == null)
            "bilinmiyor"
        else
            kod2.removePrefix("avm:").toIntOrNull()
                ?.takeIf { it in 1..4 }
                ?.takeIf { diskFlag() }
                ?.let { DirectionDetector.adjustAngle(it) }
                ?: "bilinmiyor"
    }

    /** Whether the catalog has [key] (isCached), as MediaImportTask asks it. */
    fun contains(key: String): Boolean = isCached(key)

    /**
     * Checking the key format first keeps invalid keys from triggering either map rebuild.
     */
    fun isCached(key: String): Boolean {
        return ClipKeys.isValid(key)
                && (getRecordingsMap().containsKey(key) || getBydFiles().containsKey(key))
    }

    /**
     * Runs under the catalog lock, and the two map builders it calls take the same lock again.
     */
    @Synchronized
    fun getMetadata(key: String, file: File): DatasetLoader? {
        val set = metadataCache.keys
        val iterable = getRecordingsMap().values
        val list = ArrayList(iterable.map { it.name })
        val partNames = list.toSet()
        val bydEntries = getBydFiles().values
        val bydKeys = ArrayList<String>()
        for (entry in bydEntries) {
            val canonicalPath = runCatching { entry.file.canonicalPath }.getOrDefault(entry.file.path)
            bydKeys.add("byd:$canonicalPath")
        }
        // Artık katalogda olmayan kayıtların önbellek girdileri atılır
        set.retainAll(partNames + bydKeys)
        // The cache is invalidated when either the modification time or the size changes, and a
        // cached null is returned like any other entry.
        val lastModified = file.lastModified()
        val length = file.length()
        val cached = metadataCache[key]
        if (cached != null) {
            if (cached.first == lastModified && cached.second == length) {
                return cached.third
            }
        }
        val stats = DashboardLayout.loadStats(file)
        metadataCache[key] = Triple(lastModified, length, stats)
        return stats
    }

    /**
     * The first acquisition needs the item store to still find the name, which guards against a
     * part deleted after listing.
     */
    @Synchronized
    fun tryAcquire(name: String): Boolean {
        val count = openCounts[name]
        if (count == null) {
            if ((context.value as ItemStore).findFile(name) != null) {
                openCounts[name] = 1
                return true
            }
            return false
        }
        openCounts[name] = count + 1
        return true
    }

    companion object {
        val sessionDirPattern = Regex("dc-[a-f0-9-]{36}")

        val digestPattern = Regex("[0-9a-f]{64}")

        /**
         * Requires the path to start with the directory path plus a separator. A file in "/a/b/c"
         * is inside "/a/b", while "/a/bc" and "/a/b" itself are not, and an empty list gives
         * false.
         */
        fun isInside(file: File, list: ArrayList<File>): Boolean {
            var flag = false
            if (list.isEmpty()) return false
            for (dir in list) {
                if (file.path.startsWith(dir.path + File.separator)) {
                    flag = true
                    break
                }
            }
            return flag
        }

        /** [isInside] for a plain list of directories (the clip lookup's canonical source folders). */
        fun isInside(file: File, list: List<File>): Boolean = isInside(file, ArrayList(list))
    }
}
