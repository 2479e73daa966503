/*
 * Chooses the folder where recordings are written: a public or app-private internal folder, or a
 * folder on a removable card. It publishes the outcome as a DeviceStatus flow that buildStatusJson
 * reads. resolveStorage drives each call: getInternalRoot and findCardRoot with getExternalRoot
 * each pick a root through pickWritable and the yazilabilirMi write probe, then a reason code is
 * derived. findCardRoot queries the platform volumes, picks one card, and persists its id and size
 * in the "kayit-yeri" preferences, which restoreSelection loads back. tryBindCard and
 * reportCardUnit must be called as a pair around one binding attempt, and all shared state lives
 * in volatile fields and 60-second root caches of this singleton.
 */
package app.recording

import app.telemetry.RecognitionUploader
import android.app.AppOpsManager
import android.content.Context
import android.os.Environment
import android.os.storage.StorageManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

object StorageLocator {
    @JvmField
    val instance: StorageLocator = this

    /**
     * The two accepted selection values; normalizeStorageType maps anything else to the first one.
     */
    val storageTypes = listOf("dahili", "kart")

    /**
     * Private backing state, written in this object only by resolveStorage; buildStatusJson reads
     * the read-only view.
     */
    private val storageStateLazy = MutableStateFlow(DeviceStatus())
    @JvmField
    val storageStateFlow = storageStateLazy.asStateFlow()

    /**
     * Pending card count and bytes, and below the read statistics; both are public mutable flows
     * that this object only reads, in buildStatusJson.
     */
    @JvmField
    val cardStatsLazy = MutableStateFlow(PendingBytes(0, 0L))
    @JvmField
    val cardStatsFlow = cardStatsLazy.asStateFlow()

    @JvmField
    val cardReadLazy = MutableStateFlow(CardReadStats())
    @JvmField
    val cardReadFlow = cardReadLazy.asStateFlow()

    /**
     * Set only by restoreSelection; currentCardId and tryBindCard return nothing while it is
     * false.
     */
    @Volatile private var cardSelected = false
    /**
     * Lets reportBinding drop a message equal to the previous one.
     */
    @Volatile private var lastCardMessage = ""
    /**
     * Diagnostic text built by findCardRoot and appended to the storage event in resolveStorage.
     */
    @Volatile private var lastReport = ""
    /**
     * True after findCardRoot chose a card but found no writable root; resolveStorage turns it
     * into the reason "klasorYok".
     */
    @Volatile private var noRoot = false

    /**
     * Two groups of four uppercase hex digits joined by a dash, e.g. 1A2B-3C4D; lowercase ids
     * fail, so volume uuids are uppercased before matching.
     */
    private val cardIdPattern = Regex("[0-9A-F]{4}-[0-9A-F]{4}")
    /**
     * Remembered card id and its size in bytes, persisted under "kimlik" and "kimlikBayt".
     */
    @Volatile private var cardId: String? = null
    @Volatile private var cardIdBytes = 0L
    /**
     * Set by findCardRoot when a removable, non-primary volume is unmountable or has no
     * filesystem; resolveStorage then reports "okunamiyor".
     */
    @Volatile private var removableError = false

    /**
     * Id of the chosen card when findCardRoot found no writable root on it, else null;
     * resolveStorage clears it for non-card selections.
     */
    @Volatile @JvmField var rootFailure: String? = null
    /**
     * Monotonic-millisecond deadline: while the current time is below it, resolveStorage treats
     * the card as not writable and reports "yazilamaz".
     */
    @Volatile @JvmField var lastProbeTime = 0L

    /**
     * Existing Torvetro folders on connected cards, as found by the last findCardRoot.
     */
    @Volatile @JvmField var cachedFolders: List<File> = emptyList()
    /** Last storage chosen for recording, its volume and status; cleared when storage is blocked/unblocked. */
    @Volatile @JvmField var cachedDirectory: File? = null
    @Volatile @JvmField var cachedVolume: File? = null
    @Volatile @JvmField var cachedStatus: DeviceStatus? = null
    /** One-minute cache of the last write check: (monotonic ms, path, writable). */
    @Volatile @JvmField var cachedSelection: Triple<Long, String, Boolean>? = null

    @Volatile @JvmField var cardSnapshot: Triple<Any?, Any?, Any?>? = null
    @Volatile @JvmField var cardCounter = 0

    /**
     * Last write-probe error per absolute folder path; a successful probe removes the entry, so
     * the map holds only folders whose latest probe failed.
     */
    private val folderErrors = ConcurrentHashMap<String, String>()
    /**
     * Gives each probe file a distinct name within this process.
     */
    private val writeCounter = AtomicLong()
    /** Read-only views of the recorded folder errors and the stored card id, for the storage diagnostic (StorageDiagnosticsTask). */
    val folderErrorsView: Map<String, String> get() = folderErrors
    val storedCardId: String? get() = cardId

    /**
     * Root caches holding (monotonic ms, permission flag or "permission|path" key, chosen root),
     * reused for 60 seconds.
     */
    @Volatile internal var internalRootCache: Triple<Long, Boolean, File>? = null
    @Volatile internal var externalRootCache: Triple<Long, String, File>? = null

    /**
     * The persisted id is loaded only while cardId is still null; a stored id that fails the
     * pattern is discarded, but its byte count is loaded anyway.
     */
    fun restoreSelection(context: Context, secim: String) {
        cardSelected = normalizeStorageType(secim) == "kart"
        if (cardId == null) {
            val prefs = context.applicationContext.getSharedPreferences("kayit-yeri", Context.MODE_PRIVATE)
            val id = prefs.getString("kimlik", null)
            cardId = if (id != null && cardIdPattern.matches(id)) id else null
            cardIdBytes = prefs.getLong("kimlikBayt", 0L)
        }
    }

    /**
     * E.g. "kart" stays "kart", while "sd" becomes "dahili".
     */
    fun normalizeStorageType(secim: String): String =
        if (secim in storageTypes) secim else "dahili"

    /**
     * Null whenever the card is not selected, even if an id is remembered.
     */
    val currentCardId: String? get() = if (cardSelected) cardId else null

    /**
     * Mount tablosu tek satıra indirilir; kartBag alanı verilen kart kimliğinin
     * /storage altında bağlı olup olmadığını gösterir.
     */
    fun describeMounts(cardId: String?, lines: ArrayList<String>): String {
        // Lines are split on single spaces and need at least five fields; field 4 is compared with
        // mount paths and field 3 is taken as the source.
        var seen = "yok"
        var bound = 0
        for (line in lines) {
            val fields = line.split(' ')
            if (fields.size < 5) continue
            if (fields[4] == "/storage") {
                // Keeps the last segment of the /storage mount's source, e.g. "/mnt/user/0/" gives
                // "0", and "/" trims to empty and is shown as "/"; a later /storage line
                // overwrites an earlier one.
                val source = fields[3].trimEnd('/')
                seen = source.substringAfterLast('/')
                if (seen.isEmpty()) seen = "/"
            }
            // A prefix test, so any mount at or under /storage/<id> counts, and bound stays 1 once
            // set.
            if (cardId != null && fields[4].startsWith("/storage/$cardId")) bound = 1
        }
        // E.g. "gor=0 kartBag=1"; with no card id only the gor part is written.
        val extra = if (cardId != null) " kartBag=$bound" else ""
        return "gor=$seen$extra"
    }

    internal fun internalDir(c: Context): File =
        File(c.applicationContext.filesDir, "Torvetro")

    /**
     * Returns the app-op mode as a number string, or "?" when the call throws; a null manager also
     * throws through !! and so gives "?".
     */
    fun appOpMode(manager: AppOpsManager?, context: Context, op: String): String =
        runCatching {
            manager!!.unsafeCheckOpNoThrow(op, android.os.Process.myUid(), context.packageName).toString()
        }.getOrDefault("?")

    /**
     * True only when both legacy external read and write permissions are granted; this flag
     * decides whether public folders are probed and is part of both root cache keys.
     */
    internal fun hasStoragePermissions(context: Context): Boolean {
        return context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED &&
            context.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /**
     * Sizes are whole MiB by integer division, e.g. 1,600,000 bytes gives 1; card usage and read
     * time are added only when cardBytes is non-null.
     */
    fun buildStatusJson(): JSONObject {
        val s = storageStateFlow.value
        val card = cardStatsFlow.value
        val read = cardReadFlow.value
        val o = JSONObject()
            .put("secim", s.choice).put("kullanilan", s.used)
            .put("kartVar", s.cardPresent).put("neden", s.reason)
            .put("kartBosMb", s.emptyBytes / (1024 * 1024))
            .put("bekleyenAdet", card.count).put("bekleyenMb", card.bytes / (1024 * 1024))
            .put("ortak", s.shared).put("yalnizKart", s.cardOnly)
            .put("dahiliKullanilanMb", read.internalBytes / (1024 * 1024))
        read.cardBytes?.let { o.put("kartKullanilanMb", it / (1024 * 1024)).put("kartOkumaMs", read.cardReadMs) }
        return o
    }

    /** Kart bağlama sonucunu yalnız değiştiğinde kaydeder. */
    fun reportBinding(message: String) {
        // Empty text, "bekle" and a repeat of the previous message are ignored, so each distinct
        // result is posted once in a row; "hata" goes out at the "uyari" level.
        if (message.isEmpty() || message == "bekle" || message == lastCardMessage) return
        lastCardMessage = message
        // A failing postEvent is swallowed, but lastCardMessage is already updated, so the same
        // message is not retried.
        runCatching {
            RecognitionUploader.postEvent("kayit.kartBagla", "kayit", if (message == "hata") "uyari" else "bilgi", hash = message, pin = 120_000L)
        }
    }

    /**
     * A pending attempt blocks new ones for 60 s; after its outcome is reported, the same reason
     * and card pair waits 30 minutes.
     */
    private const val CARD_BIND_PAUSE_MS = 60_000L
    private const val CARD_BIND_AGAIN_MS = 30L * 60_000L
    /**
     * Keys have the form "reason|card" with the caller's now value; lastBinding is the last
     * reported attempt, pendingBinding the one issued but not yet reported.
     */
    @Volatile private var lastBinding: Pair<String, Long>? = null
    @Volatile private var pendingBinding: Pair<String, Long>? = null

    /**
     * @return bağlanmaya aday kart kimliği ya da null: kart seçiliyse, neden bir
     * hata nedeniyse, kart hatırlanmışsa ve bekleyen deneme 60 sn'den eskiyse.
     */
    fun tryBindCard(now: Long): String? {
        // E.g. reason "yok", card 1A2B-3C4D, nothing pending, lastBinding ("yok|1A2B-3C4D",
        // 1,000,000): at now 2,000,000 only 1,000,000 ms passed, under 1,800,000, so null; at
        // 2,900,000 the id is returned.
        val card = cardId ?: return null
        val reason = storageStateFlow.value.reason
        if (!cardSelected || reason !in failureReasons) return null
        val pending = pendingBinding
        if (pending != null && now - pending.second < CARD_BIND_PAUSE_MS) return null
        val tried = lastBinding
        if (tried != null && tried.first == "$reason|$card" && now - tried.second < CARD_BIND_AGAIN_MS) {
            return null
        }
        // Marking the attempt pending is what lets reportCardUnit accept the next result; a
        // pending entry 60 s or older is overwritten by a new attempt.
        pendingBinding = "$reason|$card" to now
        return card
    }

    /**
     * Does nothing unless tryBindCard issued an attempt; moving the key into lastBinding starts
     * the 30-minute pause for that pair.
     */
    fun reportCardUnit(now: Long, message: String) {
        val pending = pendingBinding ?: return
        val target = pending.first
        // Read before lastBinding is overwritten: true when the same pair was reported before,
        // which gives the event a 1,740,000 ms pin instead of 60,000.
        val retry = lastBinding?.first == target
        lastBinding = target to now
        pendingBinding = null
        // The verdict is the text after "state=", e.g. "x state=mounted y" gives "mounted";
        // otherwise it is the text before the first colon, at most 20 characters.
        val verdict = Regex("state=(\\S+)").find(message)
            ?.groupValues?.get(1) ?: message.substringBefore(':').take(20)
        runCatching {
            // The message starts with the reason part of the key, followed by at most 220
            // characters of the unit output.
            RecognitionUploader.postEvent("kayit.kartBirim", "kayit", "bilgi", hash = verdict, zarfMesaj = target.substringBefore('|') + " " + message.take(220), pin = if (retry) 1_740_000L else 60_000L)
        }
    }

    /** Yolun /storage/XXXX-XXXX kökünü döndürür. */
    fun extractStorageRoot(folder: File?): File? {
        // Only a hex /storage/XXXX-XXXX prefix in either case that ends the path or is followed by
        // a slash matches, e.g. /storage/1A2B-3C4D/Android gives /storage/1A2B-3C4D,
        // /storage/emulated/0 gives null.
        if (folder == null) return null
        val path = folder.invariantSeparatorsPath
        val match = Regex("^(/storage/[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4})(/|\$)").find(path)
        return match?.groupValues?.get(1)?.let { File(it) }
    }

    /** İzin varsa ve aday yazılabiliyorsa adayı, değilse yedek klasörü döndürür. */
    private fun pickWritable(candidate: File?, fallback: File, permitted: Boolean, writable: (File) -> Boolean): File {
        // A null candidate or missing permission returns the fallback without probing, a probe
        // that throws counts as not writable, and the fallback itself is never probed.
        if (candidate == null) return fallback
        val usable = if (permitted) {
            candidate.takeIf { runCatching { writable(it) }.getOrDefault(false) }
        } else {
            null
        }
        return usable ?: fallback
    }

    /** Kök genel depolamada mı: Android/data ve /data altı ile dahili klasör sayılmaz. */
    fun isSafeRoot(kok: File, file: File?): Boolean {
        // Rejects paths containing /Android/data/ or starting with /data/, then any root whose
        // absolute path starts with file's absolute path as a plain string prefix.
        val path = kok.invariantSeparatorsPath
        if (path.contains("/Android/data/") || path.startsWith("/data/")) return false
        if (file != null &&
            kok.absoluteFile.invariantSeparatorsPath.startsWith(file.absoluteFile.invariantSeparatorsPath)
        ) {
            return false
        }
        return true
    }

    /** Klasörü oluşturup deneme dosyası yazar; hata nedeni klasör yoluna göre saklanır. */
    fun yazilabilirMi(klasor: File): Boolean {
        // The run block yields null on success, "mkdirs" or "mkdirs:<exception>" when the folder
        // can't be created, "yaz:<exception>" when writing throws, and "boyut" when the file
        // length isn't 1024.
        val error: String? = run {
            try {
                // isDirectory is checked again after mkdirs returns false, so a folder that exists
                // by then still counts.
                if (!klasor.isDirectory && !klasor.mkdirs() && !klasor.isDirectory) return@run "mkdirs"
            } catch (e: Exception) {
                return@run "mkdirs:" + e.javaClass.simpleName
            }
            // The name holds the process id and a counter, so probes in one process use different
            // files.
            val probe = File(
                klasor,
                ".yazma-denemesi-" + android.os.Process.myPid() + "-" + writeCounter.incrementAndGet()
            )
            try {
                try {
                    probe.writeBytes(ByteArray(1024) { 1 })
                    if (probe.length() == 1024L) null else "boyut"
                } catch (e: Exception) {
                    "yaz:" + e.javaClass.simpleName
                }
            } finally {
                // The probe is deleted whether writing succeeded or threw, and a failed delete is
                // ignored.
                runCatching { probe.delete() }
            }
        }
        val path = klasor.absolutePath
        // Results are keyed by absolute path, which is the key findCardRoot uses to look up a card
        // folder's error.
        if (error == null) folderErrors.remove(path) else folderErrors[path] = error
        return error == null
    }

    /**
     * Used by findCardRoot to probe a card's visible Torvetro folder.
     */
    private fun kartKokuYazilabilir(kok: File): Boolean = yazilabilirMi(kok)

    /**
     * Genel depolamadaki Torvetro klasörü yazılabiliyorsa onu, değilse uygulamanın
     * dahili klasörünü döndürür; sonuç 60 sn önbellekte tutulur.
     */
    internal fun getInternalRoot(c: Context): File {
        val context = c.applicationContext
        val hasPermissions = hasStoragePermissions(context)
        // Monotonic milliseconds, so changing the wall clock does not affect cache age.
        val now = System.nanoTime() / 1_000_000
        // The cached root is reused only with the same permission state and when under 60,000 ms
        // old; granting or revoking permission forces a new probe.
        internalRootCache?.let { (ts, perm, root) ->
            if (perm == hasPermissions && now - ts < 60_000L) return root
        }

        val publicFolder = runCatching {
            // If the platform returns null, /storage/emulated/0 is used; an exception leaves
            // publicFolder null, which selects the internal folder.
            val storageDir = Environment.getExternalStorageDirectory()
                ?: File("/storage/emulated/0")
            File(storageDir, "Torvetro")
        }.getOrNull()

        val chosen = pickWritable(publicFolder, internalDir(context), hasPermissions, ::yazilabilirMi)
        internalRootCache = Triple(now, hasPermissions, chosen)
        return chosen
    }

    private fun getExternalRoot(c: Context, card: File): File {
        val context = c.applicationContext
        val hasPermissions = hasStoragePermissions(context)
        val cardPath = card.path
        // E.g. "true|/storage/1A2B-3C4D/Android/data/x/files"; a different card path or permission
        // state misses the cache.
        val cacheKey = "$hasPermissions|$cardPath"
        val now = System.nanoTime() / 1_000_000
        externalRootCache?.let { (ts, key, root) ->
            if (key == cacheKey && now - ts < 60_000L) return root
        }

        val cardId = extractStorageRoot(card)
        // For example, /storage/1A2B-3C4D/Android/data/x/files gives /storage/1A2B-3C4D/Torvetro.
        // Without a card root, the fallback is card/Torvetro.
        val cardRoot = if (cardId != null) File(cardId, "Torvetro") else null
        val chosen = pickWritable(cardRoot, File(card, "Torvetro"), hasPermissions, ::yazilabilirMi)
        externalRootCache = Triple(now, cacheKey, chosen)
        return chosen
    }

    /**
     * Takılı kartlardan birini seçer, seçimi hatırlar ve kartta uygulamanın
     * kullanabileceği kökü döndürür; tanı bilgisi lastReport'a yazılır.
     */
    fun findCardRoot(c: Context): File? {
        val context = c.applicationContext
        val diag = StringBuilder()

        // First pass: the app's external files dirs, keeping only those reported removable and
        // mounted; each index is logged in diag as "ok" or "elendi".
        val dirsResult = runCatching {
            val dirs = context.getExternalFilesDirs(null) ?: emptyArray<File?>()
            dirs.mapIndexedNotNull { i, root ->
                if (root == null) {
                    diag.append("[$i:null]")
                    null
                } else {
                    val ok = runCatching {
                        Environment.isExternalStorageRemovable(root) &&
                            Environment.getExternalStorageState(root) == Environment.MEDIA_MOUNTED
                    }.getOrDefault(false)
                    diag.append("[$i:${root.path.take(40)} ${if (ok) "ok" else "elendi"}]")
                    if (ok) root else null
                }
            }
        }
        dirsResult.exceptionOrNull()?.let { diag.append("[hata ${it.javaClass.simpleName}]") }
        // volumeList serves only as the answer when the volume query fails and to find a files dir
        // on the chosen card.
        val volumeList = dirsResult.getOrDefault(emptyList())

        val uuidMap = HashMap<String, String>()
        var unmountable = false
        // Second pass: StorageManager volumes; only removable, non-primary volumes whose
        // uppercased uuid matches the pattern become units, and total space is read only when
        // mounted.
        val unitsResult = runCatching {
            val sm = context.getSystemService(StorageManager::class.java)
            sm.storageVolumes.mapNotNull { v ->
                if (v.isRemovable && !v.isPrimary &&
                    (v.state == Environment.MEDIA_UNMOUNTABLE || v.state == Environment.MEDIA_NOFS)
                ) unmountable = true
                val id = v.uuid?.uppercase()
                val mounted = v.state == Environment.MEDIA_MOUNTED
                diag.append(
                    "[v:${if (mounted) "m" else v.state.take(5)}" +
                        "/${if (v.isRemovable) "r" else "-"}/${if (v.isPrimary) "p" else "-"}" +
                        "/${id ?: "?"}]"
                )
                if (!v.isPrimary && v.isRemovable && id != null && cardIdPattern.matches(id)) {
                    val total = if (mounted) runCatching { File("/storage/${v.uuid}").totalSpace }.getOrDefault(0L) else 0L
                    val unit = UnitStatus(id = id, connected = mounted, total = total)
                    // Maps the uppercased id back to the uuid as the platform spells it, for
                    // building /storage paths.
                    uuidMap[id] = v.uuid ?: id
                    unit
                } else null
            }
        }
        unitsResult.exceptionOrNull()?.let { diag.append("[sm hata ${it.javaClass.simpleName}]") }
        val unitList = unitsResult.getOrNull()
        removableError = unmountable

        // If the volume query failed, the first removable files dir is returned and the remembered
        // card is left untouched.
        if (unitList == null) {
            lastReport = diag.toString()
            rootFailure = null
            return volumeList.firstOrNull()
        }
        val connected = unitList.filter { it.connected }

        // Two candidate folders per connected card, kept only if they already exist; this list
        // only feeds cachedFolders.
        val candidates = connected
            .flatMap { u ->
                val vuuid = uuidMap[u.id] ?: u.id
                listOf(
                    File("/storage/$vuuid", "Torvetro"),
                    File("/storage/$vuuid/Android/data/${context.packageName}/files", "Torvetro")
                )
            }
            .filter {
                runCatching { it.isDirectory }.getOrDefault(false)
            }

        cachedFolders = candidates

        val remembered = cardId
        val knownBytes = cardIdBytes
        // Largest connected card by total bytes.
        val sizedSorted = unitList.filter { it.connected }.maxByOrNull { it.total }
        val known = unitList.find { it.id == remembered }
        // A remembered but disconnected card selects nothing and keeps the memory. E.g. remembered
        // A at 32 GB, connected A 32 GB and B 64 GB: B wins and is remembered at 64 GB; with B at
        // 16 GB, A stays at max(total, stored bytes).
        val pick = when {
            known != null -> when {
                !known.connected -> CardChoice(null, null)
                sizedSorted != null && sizedSorted.id != known.id &&
                    sizedSorted.total > maxOf(known.total, knownBytes) ->
                    CardChoice(sizedSorted.id, sizedSorted.id to sizedSorted.total)
                else -> CardChoice(known.id, known.id to maxOf(known.total, knownBytes))
            }
            sizedSorted != null -> CardChoice(sizedSorted.id, sizedSorted.id to sizedSorted.total)
            else -> CardChoice(null, unitList.firstOrNull()?.let { it.id to 0L })
        }
        // Preferences are written only when the id or the size changed.
        pick.remember?.let { (id, bytes) ->
            if (id != cardId || bytes != cardIdBytes) {
                cardId = id
                cardIdBytes = bytes
                context.applicationContext.getSharedPreferences("kayit-yeri", Context.MODE_PRIVATE)
                    .edit().putString("kimlik", id).putLong("kimlikBayt", bytes).apply()
            }
        }

        val chosenUuid = pick.selected
        // The remembered size is shown in whole GiB, dividing bytes by 1024³.
        lastReport = "secilen=${chosenUuid ?: "-"} hatirlanan=${cardId ?: "-"}/${cardIdBytes / (1024 * 1024 * 1024)}GB $diag"
        // No chosen card is not a root failure, so both failure markers are cleared.
        if (chosenUuid == null) { rootFailure = null; noRoot = false; return null }

        val vuuid = uuidMap[chosenUuid] ?: chosenUuid
        val musk = File("/storage/$vuuid")
        val hiddenFiles = File(musk, "Android/data/${context.packageName}/files")

        // Prefers the removable files dir on the chosen card, matched case-insensitively by path
        // prefix; otherwise the app folder on the card is used if it exists or can be created.
        val manualRoot: File? = volumeList.find { it.path.startsWith("/storage/$chosenUuid/", ignoreCase = true) }

        val target = if (manualRoot != null) manualRoot else {
            if (hiddenFiles.isDirectory == true || hiddenFiles.mkdirs()) hiddenFiles else null
        }

        val visibleFiles = File(musk, "Torvetro")
        val hasPermissions = hasStoragePermissions(context)
        // Only when target is null does the write probe run, and only with storage permissions.
        val writable = target ?: if (hasPermissions && runCatching { kartKokuYazilabilir(visibleFiles) }.getOrDefault(false)) hiddenFiles else null
        // The diagnostic is "gorunmez" when the card directory is not visible. Otherwise it is the
        // stored write error for its Torvetro folder, or "izinYok".
        if (target == null) lastReport = "$lastReport [kok:${writable?.let { "ok" } ?: (if (!musk.isDirectory) "gorunmez" else folderErrors[File(musk, "Torvetro").absolutePath] ?: "izinYok")}]"
        // rootFailure names the chosen card and noRoot is set only when no writable root resulted.
        rootFailure = if (writable != null) null else chosenUuid
        noRoot = writable == null
        return writable
    }

    /**
     * Reasons for which tryBindCard offers a card for binding.
     */
    private val failureReasons = setOf("klasorYok", "yok", "okunamiyor")

    /** Write probe of [dir] (the same check as a storage root). */
    fun testWritable(dir: File): Boolean = yazilabilirMi(dir)

    /**
     * Applies the storage selection [secim] (SaveSelectionJob): resolves it as [resolveStorage] does, which
     * updates the storage state; with [cardOnly] a card choice gets no internal fallback.
     */
    fun select(c: Context, secim: String, cardOnly: Boolean): File? = resolveStorage(c, secim, cardOnly)

    /** The recording root for the selection [secim] ("dahili"/"kart"); see [resolveStorage]. */
    fun guc(c: Context, secim: String, shared: Boolean): File? = resolveStorage(c, secim, shared)

    /** The internal recording root. */
    fun dahili(c: Context): File = getInternalRoot(c)

    /**
     * Both roots are looked up on every call, so the card volume query and probes run even when
     * internal storage is selected.
     */
    fun resolveStorage(c: Context, secim: String, shared: Boolean): File? {
        val internal = getInternalRoot(c)
        val card = findCardRoot(c)?.let { getExternalRoot(c, it) }
        // Inside the deadline set in lastProbeTime the card write probe is skipped and the card
        // counts as not writable.
        val denyCard = System.nanoTime() / 1_000_000 < lastProbeTime
        val tableError = removableError
        // klasördeki dosyaların kapladığı alan
        val reclaimable: (File) -> Long = { dir -> dir.walkTopDown().filter { it.isFile }.sumOf { it.length() } }
        val secim = normalizeStorageType(secim)
        var getAvailable = 0L
        if (card != null) {
            // Free space of the card root, or of its parent when the root reports 0, as
            // File.usableSpace does for a path that does not exist.
            getAvailable = runCatching {
                (card.usableSpace.takeIf { it > 0L } ?: card.parentFile?.usableSpace) ?: 0L
            }.getOrDefault(0L)
        }
        // Without a card root the reason is "okunamiyor" after an unmountable card, "klasorYok"
        // when a chosen card had no root, else "yok"; with one, a failed or denied probe gives
        // "yazilamaz".
        val (target, status) = when {
            secim != "kart" -> internal to DeviceStatus(secim, "dahili", card != null, getAvailable)
            card == null -> internal to DeviceStatus(secim, "dahili", noRoot, 0L, reason = if (tableError) "okunamiyor" else if (noRoot) "klasorYok" else "yok")
            else -> {
                val ok = !denyCard && runCatching { yazilabilirMi(card) }.getOrDefault(false)
                when {
                    !ok -> internal to DeviceStatus(secim, "dahili", true, getAvailable, reason = "yazilamaz")
                    // "dolu" only if free space plus bytes already in the folder stay under
                    // 536,870,912 (512 MiB); e.g. 300 MiB free plus 250 MiB of files is 550 MiB,
                    // so the card is still used.
                    getAvailable < 536_870_912L &&
                        runCatching { reclaimable(card) }.getOrDefault(0L) + getAvailable < 536_870_912L ->
                        internal to DeviceStatus(secim, "dahili", true, getAvailable, reason = "dolu")
                    else -> card to DeviceStatus(secim, "kart", true, getAvailable)
                }
            }
        }
        // With shared set, a card selection that fell back to internal storage yields no root:
        // used becomes "yok", cardOnly is set, and select with cardOnly returns null.
        val (effectiveTarget, effectiveStatus0) = if (shared && status.choice == "kart" && status.used != "kart") {
            null to status.copy(used = "yok", cardOnly = true)
        } else {
            target to status
        }
        // shared reports whether the root passes isSafeRoot against the app's internal folder.
        val f = if (effectiveTarget != null) {
            effectiveStatus0.copy(
                shared = isSafeRoot(effectiveTarget, internalDir(c)),
                root = effectiveTarget.absolutePath,
            )
        } else {
            effectiveStatus0
        }
        // DeviceStatus equality decides a change; the event goes out on each change, and on every
        // call while the reason is "yok" or "klasorYok", pinned 60,000 ms for a change and 30
        // minutes otherwise.
        val changed = f != storageStateLazy.value
        if (changed || f.reason == "yok" || f.reason == "klasorYok") {
            // cardOnly results are posted under "kartYokYalnizKart", and the message is cut to 300
            // characters.
            val reason = if (f.cardOnly) "kartYokYalnizKart" else f.reason
            RecognitionUploader.postEvent("kayit.yer", "kayit", "bilgi", hash = reason.takeIf { it.isNotEmpty() }, zarfMesaj = ("${f.choice}->${f.used} kart=${f.cardPresent} ortak=${f.shared} bosMb=${f.emptyBytes / (1024 * 1024)}" +
                    (if (f.cardOnly) " yalnizKart kartNeden=${f.reason}" else "") + " $lastReport").take(300), pin = if (changed) 60_000L else 30 * 60_000L)
        }
        if (secim != "kart") {
            rootFailure = null
        }
        // Assigned even when equal; a StateFlow does not emit a value equal to its current one, so
        // collectors see no new emission.
        storageStateLazy.value = f
        return effectiveTarget
    }

}

/** ToggleHandler's name for the storage caches. */
typealias StoragePathCache = StorageLocator
