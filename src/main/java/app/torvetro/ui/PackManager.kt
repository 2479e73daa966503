/*
 * Keeps the catalogue of downloadable packs and the state of each one installed under rootDir. A
 * manifest, read from disk or fetched from MANIFEST_URL, is parsed into validated RemoteAppInfo
 * entries in manifestState. Pack zips and their yolda extras are fetched through the replaceable
 * downloader, checked, and extracted into "v<N>" folders, with an "etkin" file naming the active
 * one. Per-id status is published in packageMapState. Work runs on one IO supervisor scope; jobs
 * blocks duplicates and lastRequestTimes limits automatic requests to one an hour per key.
 */
package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.math.max

object PackManager {
    /**
     * Lowercase alphanumeric groups joined by single hyphens: "seal-u-dm-i" matches, while
     * "seal--u", "-seal" and "Seal" do not.
     */
    @JvmField
    internal val idPattern = Regex("[a-z0-9]+(-[a-z0-9]+)*")
    /**
     * For example "seal-v3.zip"; the part before "-v<digits>.zip" may hold hyphens.
     */
    private val zipPattern = Regex("[a-z0-9-]+-v[0-9]+\\.zip")
    /**
     * For example "seal-yolda-v2.zip"; parseManifest also requires the "<id>-yolda-" prefix.
     */
    private val yoldaZipPattern = Regex("[a-z0-9-]+-yolda-v[0-9]+\\.zip")
    /**
     * Lowercase segments of letters, digits, "_", "." and "-" joined by single slashes, so empty
     * segments, backslashes and uppercase names are rejected.
     */
    private val pathPattern = Regex("[a-z0-9_.-]+(/[a-z0-9_.-]+)*")

    /**
     * Largest pack size in bytes (48 MiB) that parseManifest accepts.
     */
    private const val MAX_MAN_BAYT = 48L * 1024 * 1024
    /**
     * Largest yolda extras size in bytes (4 MiB) that parseManifest accepts.
     */
    private const val MAX_YOLDA_BAYT = 4L * 1024 * 1024

    /**
     * Per-id status values seen here are VersionSizeInfo, RatioInfo, ErrorCode and NotInstalled,
     * so readers must type-check each value.
     */
    internal val packageMapState: MutableStateFlow<Map<String, Any>> =
        MutableStateFlow(emptyMap())
    val packageMap: StateFlow<Map<String, Any>> =
        packageMapState.asStateFlow()

    /**
     * Keyed by kimlik. It stays empty until a manifest is loaded, and modelToId and resolveId
     * treat empty as "accept the guessed id".
     */
    @JvmField
    internal val manifestState: MutableStateFlow<Map<String, RemoteAppInfo>> =
        MutableStateFlow(emptyMap())
    val manifestMap: StateFlow<Map<String, RemoteAppInfo>> =
        manifestState.asStateFlow()

    /**
     * Called with the source URL, the target file and a byte-progress callback. Volatile so a
     * replacement is seen by the IO threads; callers here pass empty progress callbacks.
     */
    @Volatile
    @JvmField
    var downloader: (URL, File, (Long) -> Unit) -> Unit = ::httpIndir

    /**
     * The pack download [downloader] refers to: the first commit's body of this reference, FileDownloadFunction
     * kind 0 (8 s to connect, 20 s per read, no redirects, at most 48 MiB, a declared length must be met).
     */
    internal fun httpIndir(url: URL, target: File, onBytes: (Long) -> Unit) {
        FileDownloadFunction(3, this, PackManager::class.java, "httpIndir", "httpIndir(Ljava/net/URL;Ljava/io/File;Lkotlin/jvm/functions/Function1;)V", 0, 0)
            .invoke(url, target, onBytes)
    }
    /**
     * SupervisorJob keeps one failed download from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Keyed by pack id for packs and by "<id>|yolda" for extras; an active entry makes new
     * requests for that key return early.
     */
    internal val jobs = ConcurrentHashMap<String, Job>()

    /**
     * Used only by locateFile, as a fallback when the first id finds nothing.
     */
    internal val aliases = mapOf("seal-u" to "seal-u-dm-i")

    /**
     * Caller-supplied times n per key. A request within 0 to 3599999 ms after the last is dropped;
     * a negative gap is let through.
     */
    internal val lastRequestTimes = ConcurrentHashMap<String, Long>()

    @Volatile
    var lastMark = -4611686018427387904L

    /**
     * Deletes and recreates klasor, then extracts every entry. Any name outside pathPattern, any
     * ".." or dot-prefixed segment, or any path resolving outside klasor aborts the whole
     * extraction with an IOException.
     */
    internal fun extractZip(zip: File, klasor: File, yoldaDahil: Boolean) {
        klasor.deleteRecursively()
        check(klasor.mkdirs())

        // The trailing separator keeps a sibling such as "v3x" from passing the prefix check meant
        // for "v3".
        val kokkan = klasor.canonicalPath + File.separator
        ZipInputStream(zip.inputStream().buffered()).use { zis ->
            var girdi = 0
            var toplam = 0L
            while (true) {
                val e: ZipEntry = zis.nextEntry ?: break
                // Leading slashes are stripped, so absolute entry names are treated as relative to
                // klasor; the trailing slash of a directory entry is stripped as well.
                val ad = e.name.trim('/')
                // Only plain relative paths; no parent or hidden segments
                if (!pathPattern.matches(ad) || ad.split('/').any { it == ".." || it.startsWith(".") })
                    throw IOException("girdi")
                val hedef = File(klasor, ad)
                // The canonical check catches escapes through existing symlinks that the name
                // checks alone cannot see.
                if (!hedef.canonicalPath.startsWith(kokkan)) throw IOException("girdi")
                if (e.isDirectory) {
                    hedef.mkdirs()
                    continue
                }
                // Only file entries count toward the limit of 2000; directory entries do not.
                girdi++
                if (girdi > 2000) throw IOException("sayi")
                hedef.parentFile?.mkdirs()
                hedef.outputStream().use { fos ->
                    val buf = ByteArray(65536)
                    while (true) {
                        val n = zis.read(buf)
                        if (n < 0) break
                        toplam += n
                        // toplam adds up across all entries, so 96 MiB caps the whole archive. The
                        // chunk that crosses the cap is never written.
                        if (toplam > 96L * 1024 * 1024) throw IOException("buyuk")
                        fos.write(buf, 0, n)
                    }
                }
            }
        }
        // profil.json must sit directly in klasor; this is checked only after all entries are
        // written.
        if (yoldaDahil && !File(klasor, "profil.json").isFile) throw IOException("profil")
    }

    /**
     * Resolved through applicationContext, so any Context yields the same folder.
     */
    @JvmStatic
    @JvmName("rootDir")
    internal fun rootDir(context: Context): File =
        File(context.applicationContext.filesDir, "sahne3b")

    /**
     * Known display names map to fixed ids, and any other name is slugged. "Seal U" becomes
     * "seal-u" unless a loaded manifest lacks it.
     */
    fun modelToId(model: String): String {
        when (model) {
            "Seal U" -> {
                val mf = manifestState.value
                return if (mf.isEmpty() || mf.containsKey("seal-u")) "seal-u" else "seal-u-dm-i"
            }
            "Seal U DM-i" -> return "seal-u-dm-i"
            "Seal" -> return "seal"
            "Atto 2" -> return "atto-2"
        }
        // For example, "Dolphin Mini" becomes "dolphin-mini". Non-ASCII letters become hyphens,
        // and a name with no ASCII letters or digits becomes "seal".
        return model.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-').ifEmpty { "seal" }
    }

    /**
     * The "atlantis" colour key keeps the bare base id. For other keys the colour-suffixed id is
     * used when the manifest is empty or lists it; otherwise the result falls back to the base id.
     */
    fun resolveId(model: String): String {
        val taban = modelToId(model)
        val anahtar = ColorThemes.resolveColorKey(taban)
        if (anahtar == "atlantis") return taban

        val renkli = ColorThemes.applyColorSuffix(taban, anahtar)
        val mf = manifestState.value
        return if (mf.isEmpty() || mf.containsKey(renkli)) renkli else taban
    }

    /**
     * Returns kok/v<N> only if dirId is a valid id, "etkin" holds an integer after trimming (for
     * example "3\n" gives v3) and that folder has profil.json.
     */
    fun activeDir(context: Context, dirId: String): File? {
        if (!idPattern.matches(dirId)) return null
        val kok = File(rootDir(context), dirId)
        val etkin = runCatching { File(kok, "etkin").readText().trim().toIntOrNull() }.getOrNull()
            ?: return null
        val surumDir = File(kok, "v$etkin")
        return surumDir.takeIf { File(it, "profil.json").isFile }
    }

    fun locateFile(context: Context, s: String): File? {
        return findByBaseId(context, s) ?: aliases[s]?.let { findByBaseId(context, it) }
    }

    /**
     * Runs only when the manifest entry has yoldaEk and the pack has an etkin version. It skips
     * when the installed yolda.json reports a surum at least the manifest's; a missing file, or
     * one without surum, triggers a download.
     */
    fun updateYolda(context: Context, n: Long, baseId: String) {
        val extras = manifestState.value[baseId]?.yoldaEk ?: return
        val etkinSurum = installedVersion(context, baseId) ?: return
        val etkin = File(rootDir(context), baseId)
        val kurulu = File(etkin, "v$etkinSurum")
        val surum = runCatching {
            JSONObject(File(kurulu, "yolda/yolda.json").readText()).optInt("surum")
        }.getOrNull()
        if (surum != null && surum >= extras.version) return

        val jobKey = baseId + "|yolda"
        if (jobs[jobKey]?.isActive == true) return
        val l = lastRequestTimes[jobKey]
        if (l != null && n - l in 0L until 3600000L) return
        // Recorded before launching, so a failed download also waits an hour before the next try.
        lastRequestTimes[jobKey] = n

        // The file name is resolved against the manifest URL and downloaded into the version
        // folder as yolda.tmp.
        jobs[jobKey] = scope.launch {
            val tmp = File(kurulu, "yolda.tmp")
            try {
                downloader.invoke(
                    URL(URLConstants.MANIFEST_URL.toURL(), extras.fileName),
                    tmp
                ) { }
                // Size and SHA-256 must both match before extraction replaces the yolda folder.
                // extractZip gets false here because extras need no profil.json.
                if (tmp.length() != extras.sizeBytes) throw IOException("yolda boyu")
                if (tmp.sha256() != extras.sha256) throw IOException("yolda sha")
                extractZip(tmp, File(kurulu, "yolda"), false)
            } catch (e: Exception) {
                // Other failures are swallowed, but cancellation is rethrown so the coroutine ends
                // as cancelled.
                if (e is CancellationException) throw e
            } finally {
                // Runs on success, failure and cancellation, freeing the key for a later call.
                tmp.delete()
                jobs.remove(jobKey)
            }
        }
    }

    /**
     * Tries the exact folder first. Otherwise it takes rootDir entries whose colour-stripped name
     * equals taban, sorts them alphabetically and returns the first with a valid active folder; a
     * missing rootDir gives null.
     */
    fun findByBaseId(context: Context, taban: String): File? {
        activeDir(context, taban)?.let { return it }
        val soneksiz = rootDir(context).list()?.asList().orEmpty()
            .filter { it != taban && ColorThemes.stripColorSuffix(it) == taban }
        return soneksiz.sorted().firstNotNullOfOrNull { activeDir(context, it) }
    }

    /**
     * Recursive total of file lengths, including yolda extras and any temporary files present.
     */
    internal fun File.dirSize(): Long =
        walkTopDown().filter { it.isFile }.sumOf { it.length() }

    /**
     * While a pack job for id is active, the status is left untouched. An installed pack gets its
     * profil.json surum (0 if unreadable) and size; otherwise an existing ErrorCode is kept rather
     * than being replaced by NotInstalled.
     */
    @JvmStatic @JvmName("refreshState")
    internal fun refreshState(context: Context, id: String) {
        val v = when {
            jobs[id]?.isActive == true -> return
            else -> {
                activeDir(context, id)?.let { dir ->
                    val surum = runCatching {
                        JSONObject(File(dir, "profil.json").readText()).getInt("surum")
                    }.getOrDefault(0)
                    VersionSizeInfo(surum, dir.dirSize())
                } ?: (packageMapState.value[id] as? ErrorCode ?: NotInstalled)
            }
        }
        packageMapState.update { it + (id to v) }
    }

    /**
     * Streams the file in 64 KiB chunks and returns 64 lowercase hex characters, the form
     * parseManifest stores after lowercasing.
     */
    internal fun File.sha256(): String {
        val digest = MessageDigest.getInstance("SHA-256")
        inputStream().use { input ->
            val buffer = ByteArray(65536)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                digest.update(buffer, 0, count)
            }
        }
        val bytes = digest.digest()
        return bytes.joinToString("") {
            "%02x".format(it)
        }
    }

    /**
     * Returns an empty map unless "bicim" is 1; a missing "paketler" array throws.
     */
    @JvmStatic
    @JvmName("parseManifest")
    internal fun parseManifest(json: String): Map<String, RemoteAppInfo> {
        val root = JSONObject(json)
        if (root.optInt("bicim") != 1) return emptyMap()
        val arr = root.getJSONArray("paketler")
        val liste = ArrayList<RemoteAppInfo>()
        for (index in 0 until arr.length()) {
            val obj = arr.getJSONObject(index)
            val id = obj.optString("kimlik")
            val file = obj.optString("dosya")
            val hash = obj.optString("sha256").lowercase()
            // Invalid entries are skipped one by one instead of failing the whole manifest.
            if (!idPattern.matches(id) || !zipPattern.matches(file) ||
                !hash.matches(Regex("[0-9a-f]{64}"))
            ) continue
            val boy = obj.optLong("bayt")
            // A missing "bayt" reads as 0, so such an entry is dropped.
            if (boy !in 1..MAX_MAN_BAYT) continue
            val modeller =
                obj.optJSONArray("modeller")?.let { arr2 ->
                    (0 until arr2.length()).map { arr2.getString(it) }
                } ?: emptyList()
            val taban = obj.optString("taban").takeIf { idPattern.matches(it) }
            val renk = obj.optString("renk").takeIf { idPattern.matches(it) }
            // Colour data (taban, renk, adlar, rgb) is kept only when taban plus renk rebuild this
            // id; otherwise it is cleared.
            val temel = taban != null && renk != null &&
                    ColorThemes.applyColorSuffix(taban, renk) == id
            val adlar = obj.optJSONObject("adlar")?.let { j ->
                j.keys().asSequence()
                    .associateWith { j.optString(it).take(40) }
                    .filterValues { it.isNotBlank() }
            } ?: emptyMap()
            // "#1A2B3C" becomes 0x1A2B3C, which is 1715004; any other form gives null.
            val rgb = obj.optString("hex").takeIf { it.matches(Regex("#[0-9A-Fa-f]{6}")) }
                ?.substring(1)?.toInt(16)
            // Invalid extras become null without dropping the pack; a missing "surum" defaults to
            // 1.
            val yolda = obj.optJSONObject("yoldaEk")?.let { ek ->
                val yFile = ek.optString("dosya")
                val ySha = ek.optString("sha256").lowercase()
                val ySize = ek.optLong("bayt")
                if (!yoldaZipPattern.matches(yFile) ||
                    !ySha.matches(Regex("[0-9a-f]{64}")) ||
                    ySize !in 1..MAX_YOLDA_BAYT ||
                    !yFile.startsWith("$id-yolda-")
                ) null
                else RemoteFileInfo(ySize, yFile, ySha, ek.optInt("surum", 1))
            }
            liste += if (temel)
                RemoteAppInfo(
                    id, obj.optInt("surum"), boy, hash, file, modeller, taban, renk, adlar, rgb, yolda
                )
            else
                RemoteAppInfo(
                    id, obj.optInt("surum"), boy, hash, file, modeller, null, null, emptyMap(), null, yolda
                )
        }
        // When kimlik repeats, the last entry wins.
        return liste.associateBy { it.kimlik }
    }

    @Volatile
    private var lastCheckTime = 0L

    @Volatile
    private var manifestJob: Job? = null

    /**
     * Six hours, which is 21600000 ms.
     */
    private const val STALE_AFTER_MS = 6L * 60 * 60 * 1000

    /**
     * First loads the cached manifest.json if memory is empty, ignoring read or parse errors.
     * Without force, the network is skipped when the newer of the last check and the file's mtime
     * is under six hours old, not earlier than the app's install or update time, and a manifest is
     * loaded.
     */
    @JvmStatic
    fun refreshManifest(context: Context, force: Boolean) {
        val dosya = File(rootDir(context), "manifest.json")
        if (manifestState.value.isEmpty()) {
            runCatching { parseManifest(dosya.readText()) }.onSuccess {
                manifestState.value = it
            }
        }

        val suan = System.currentTimeMillis()
        val kurulum =
            runCatching {
                context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
            }.getOrDefault(0L)
        if (!force) {
            val kontrol = max(lastCheckTime, dosya.lastModified())
            if (suan - kontrol < STALE_AFTER_MS &&
                kontrol >= kurulum &&
                manifestState.value.isNotEmpty()
            ) return
        }
        // A fetch already running is not joined by a second one.
        if (manifestJob?.isActive == true) return
        // Set before launching, so the time of this check is recorded.
        lastCheckTime = suan

        // An empty parse result counts as failure, so the cached file survives. The rename comes
        // before publishing so the disk and memory copies match.
        manifestJob = scope.launch {
            val tmp = File(dosya.parentFile, "manifest.json.tmp")
            try {
                downloader.invoke(URLConstants.MANIFEST_URL.toURL(), tmp) { }
                val map = parseManifest(tmp.readText())
                if (map.isEmpty()) throw IOException("bos mf")
                if (!tmp.renameTo(dosya)) throw IOException("rename failed")
                manifestState.value = map
            } catch (e: Exception) {
                // Keep the previously loaded manifest on failure
                if (e is CancellationException) throw e
            } finally {
                tmp.delete()
            }
        }
    }

    /**
     * A pack that is current only gets its extras checked. Otherwise an older install, or a
     * sibling colour found by locateFile, leads to an hourly-throttled download with updating set
     * to true.
     */
    @JvmStatic
    fun checkUpdate(context: Context, n: Long, id: String) {
        val r = manifestState.value[id] ?: return
        if (jobs[id]?.isActive == true) return
        val kurulu = installedVersion(context, id)
        if (kurulu != null && kurulu >= r.surum) {
            updateYolda(context, n, id)
            return
        }
        val varis = kurulu?.let { r.surum > it } ?: (locateFile(context, ColorThemes.stripColorSuffix(id)) != null)
        if (varis) {
            val last = lastRequestTimes[id]
            if (last != null && n - last in 0L until 3600000L) return
            lastRequestTimes[id] = n
            startDownload(context, id, true)
        }
    }

    /** [startDownload] under the name the pack list's actions (AppInfoLoader) use. */
    fun start(context: Context, id: String, updating: Boolean) = startDownload(context, id, updating)

    /** The folder the packs are installed in ([rootDir]). */
    internal fun packDir(context: Context): File = rootDir(context)

    /** The per-pack states ([packageMap]'s source). */
    internal val states: MutableStateFlow<Map<String, Any>> get() = packageMapState

    /**
     * With no manifest entry it forces a manifest refresh and returns, so the caller must retry
     * later. A fresh install shows RatioInfo(0f) at once, while an update leaves the current
     * status visible; the launched block is a ModelDownloader for this id.
     */
    fun startDownload(context: Context, id: String, updating: Boolean) {
        val info = manifestState.value[id] ?: return refreshManifest(context, true)
        if (jobs[id]?.isActive == true) return
        if (!updating) {
            packageMapState.update { it + (id to RatioInfo(0f)) }
        }
        val liste = ModelDownloader(context, id, info, updating)
        jobs[id] = scope.launch(block = liste)
    }

    /**
     * Reads only "etkin"; unlike activeDir it does not require profil.json in that folder.
     */
    internal fun installedVersion(context: Context, id: String): Int? {
        if (!idPattern.matches(id)) return null
        return runCatching {
            File(File(rootDir(context), id), "etkin").readText().trim().toIntOrNull()
        }.getOrNull()
    }
}
