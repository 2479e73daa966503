/*
 * Serves stored clips to the transfer layer: it lists catalog recordings and BYD files as paged
 * JSON, opens clip files as DownloadTask streams that carry a hash and moov range, describes
 * single clips, and builds covers and summaries. Most per-clip calls first require the clip's
 * "durum" file in storage. Without it they fall back to the catalog or return an error code.
 * Results travel in TextStateHolder as a value, a state number and an error string such as "yok",
 * "kopya" or "desteklenmiyor". The four caches are plain HashMap/HashSet objects, and the
 * @Synchronized entry points hold the instance lock while they use them. buildSummaries prunes
 * them to the codes storage still holds.
 */
package app.transfer

import app.kayit.TextStateHolder
import app.lazy.AppUtils
import app.recording.ClipStore
import app.recording.SourceUtils
import app.recording.ClipItem
import app.transfer.ExportedClip as AdasController
import java.io.File
import java.nio.channels.FileChannel
import java.nio.file.StandardOpenOption
import java.security.MessageDigest
import java.time.Instant
import org.json.JSONObject

/**
 * clipLookup answers the "uyumlu" variant and the "uyumlu" status field of summaries.
 * fallbackLookup answers only the "etiketli" variant, and either may be null, which yields
 * "desteklenmiyor".
 */
class ClipRepository(
    @JvmField val storage: ClipStore,
    val clipLookup: MediaExporter?,
    @JvmField val catalog: VideoCatalog,
    @JvmField val fallbackLookup: MediaExporter?,
) : ClipSource {

    /** The compatible-copy exporter (clipLookup), as MediaImportTask reads it. */
    @JvmField
    val exporter: MediaExporter? = clipLookup

    companion object {
        /**
         * Matches exactly 64 lowercase hex characters, the form of a SHA-256 hex digest, and is
         * used to reject malformed recorded hashes.
         */
        val idPattern = Regex("[0-9a-f]{64}")
        /**
         * These are the only side values buildClipInfo passes on, and any other "yon" value
         * becomes null.
         */
        val sideCodes = setOf("on", "arka", "sol", "sag")

        /**
         * The channel is opened before the moov scan so an unreadable file returns "yok" early.
         * With no moov found, inclusive is false and both bounds are -1, and the DownloadTask's
         * onClose closes the channel.
         */
        fun openClip(clip: AdasController): TextStateHolder {
            val file = clip.host
            val reader = try {
                FileReader2(FileChannel.open(file.toPath(), StandardOpenOption.READ))
            } catch (e: Exception) {
                return TextStateHolder(null, 3, "yok")
            }
            val moov = Mp4Faststart.readMoovInfo(file)
            return TextStateHolder(
                DownloadTask(
                    size = clip.length,
                    contentType = "video/mp4",
                    hash = clip.checksum,
                    inclusive = moov?.inclusive == true,
                    moovStart = moov?.start ?: -1L,
                    moovEnd = moov?.end ?: -1L,
                    content = reader,
                    onClose = reader::close,
                ),
                3,
                null,
            )
        }
    }

    /**
     * Stored metadata per kod, filled only by buildSummary. getCover and ensureCover read it
     * before falling back to storage.readYuk.
     */
    val metaCache = HashMap<String, JSONObject>()
    /**
     * Holds the cover hash per kod, valid while the small cover file's lastModified and length
     * both match.
     */
    val coverCache = HashMap<String, LoadedExtras>()
    /**
     * Holds codes whose cover build failed, so loadCover does not retry while the code stays here.
     */
    val coverMissing = HashSet<String>()
    /**
     * Holds the moov result per kod, keyed by the clip file's lastModified and length.
     */
    val moovCache = HashMap<String, MoovStamp>()

    override fun listClips(filter: DatedEvent): ClipPage {
        val tz = catalog.zoneProvider()
        // When the filter is enabled, BYD files are dropped and only preserved recordings remain.
        val sessions: List<ClipListItem> = if (filter.enabled) {
            emptyList()
        } else {
            catalog.getBydFiles().map { (key, value) ->
                val json = JSONObject().put("kod", key).put("ts", value.startMs).put("sureMs", 0)
                    .put("boyut", value.size).put("konum", value.file.absolutePath).put("kamera", "bilinmiyor")
                    .put("kodlayici", "avc").put("genislik", 0).put("yukseklik", 0).put("ses", false)
                    .put("korunan", false).put("byd", true)
                ClipListItem(key, value.startMs, null, json, value)
            }
        }

        val mediaList = catalog.getRecordingsMap().map { (key, value) ->
            val file = value.video
            val json = JSONObject().put("kod", key).put("ts", value.startMs).put("sureMs", value.durationMs)
                .put("boyut", file.length()).put("konum", file.absolutePath)
                .put("kamera", catalog.describeCode(value.source))
                .put("kodlayici", if (value.encoder == "hevc") "hevc" else "avc")
                .put("genislik", value.width).put("yukseklik", value.height)
                .put("ses", value.hasAudio).put("korunan", value.preserved)
                .put("nobet", file.path.contains(File.separator + "Sentry" + File.separator))
            ClipListItem(key, value.startMs, value, json, null)
        }

        val merged = mediaList.filter { item ->
            !filter.enabled || item.recorded?.preserved == true
        }
        // The list is newest first, with ties on ts broken by kod descending, and the cursor
        // filter below relies on this order.
        val allItems = (merged + sessions)
            .sortedWith(compareByDescending<ClipListItem> { it.ts }.thenByDescending { it.kod })

        // Days are computed only for a first page, with no cursor. They are the distinct local
        // dates in the catalog zone, in newest-first order, capped at 120 and formatted by
        // LocalDate.toString.
        val availableDays: List<String>? = if (filter.source == null) {
            allItems.map { Instant.ofEpochMilli(it.ts).atZone(tz).toLocalDate() }
                .distinct().take(120).map { it.toString() }
        } else null

        var candidates = allItems
        // This is a half-open range from the day's start to the next day's start in the same zone,
        // so a clip at exactly the next midnight belongs to the next day.
        filter.date?.let { day ->
            val from = day.atStartOfDay(tz).toInstant().toEpochMilli()
            val to = day.plusDays(1).atStartOfDay(tz).toInstant().toEpochMilli()
            candidates = candidates.filter { it.ts in from until to }
        }
        // İmleçten sonra gelen (daha eski) kayıtlar
        filter.source?.let { cur ->
            candidates = candidates.filter { it.ts < cur.ts || (it.ts == cur.ts && it.kod < cur.kod) }
        }

        // Sayfanın JSON bayt bütçesi; gün listesi de yer kaplar
        var pageBudget = 14880 - (availableDays?.size ?: 0) * 14
        val page = ArrayList<ClipListItem>()
        // Ayrıntılı ölçüm sayfa başına en çok 8 dosya için yapılır
        var probeBudget = 8
        for (item in candidates) {
            if (page.size >= filter.count) break
            val entry = item.entry
            if (entry != null) {
                // A cheap probe runs first. A deep probe is tried only when the cheap one returns
                // null and budget remains, and only deep attempts use up the budget. Exceptions
                // count as no info.
                val allowDeep = probeBudget > 0
                var deepProbed = false
                val info = runCatching {
                    catalog.mediaProbe.readFrameInfo(entry.file, false)
                        ?: if (allowDeep) {
                            deepProbed = true
                            catalog.mediaProbe.readFrameInfo(entry.file, true)
                        } else null
                }.getOrNull()
                // Without a positive probed duration, the catalog's durationCache is read under
                // the catalog lock, and 0 is used if that is also missing.
                if (info == null || info.durationMs <= 0L) {
                    val cached = synchronized(catalog) { catalog.durationCache[entry.file.path] }
                    item.json.put("sureMs", cached ?: 0L)
                }
                if (info != null) {
                    if (info.durationMs > 0L) {
                        item.json.put("sureMs", info.durationMs)
                    }
                    item.json.put("genislik", info.width).put("yukseklik", info.height)
                }
                if (deepProbed) probeBudget--
            }
            // Each item costs its UTF-8 JSON length plus one byte. The first item is always added
            // even when it exceeds the budget, so a page is never empty while candidates remain.
            val size = item.json.toString().toByteArray(Charsets.UTF_8).size + 1
            if (page.isNotEmpty() && size > pageBudget) break
            page.add(item)
            pageBudget -= size
        }

        val last = page.lastOrNull()
        // For example, a last item with ts 5000 and kod "k1" gives "5000_k1". No cursor is
        // returned once the page holds every candidate.
        val next = if (candidates.size > page.size && last != null) "${last.ts}_${last.kod}" else null
        return ClipPage(
            items = page,
            cursor = next,
            days = availableDays,
            1,
        )
    }

    override fun countFlagged(): ThumbnailProcessor {
        val summaries = buildSummaries()
        for (summary in summaries) summary.size
        val retained = summaries.filter { it.kept }
        for (summary in retained) summary.size
        return ThumbnailProcessor()
    }

    @Synchronized
    override fun getClipFile(kod: String, variant: String): TextStateHolder {
        // "uyumlu" and "etiketli" are served by the exporters. Only "orijinal" and "veri" map to
        // stored files, "klip" and "veri" respectively.
        if (!ClipKeys.isValid(kod)) return TextStateHolder(null, 3, "gecersiz")
        if (variant == "uyumlu") return getLegacyClip(kod)
        if (variant == "etiketli") {
            val exporter = fallbackLookup ?: return TextStateHolder(null, 3, "desteklenmiyor")
            val clip = exporter.findClip(kod) ?: return TextStateHolder(null, 3, "yok")
            return openClip(clip)
        }
        val file: String = when (variant) {
            "orijinal" -> "klip"
            "veri" -> "veri"
            else -> return TextStateHolder(null, 3, "desteklenmiyor")
        }
        // A clip without "durum" may still be served through the catalog when it is cached there.
        if (!storage.klipDosyasi(kod, "durum").isFile) {
            return if (catalog.isCached(kod)) catalog.openFile(kod, variant)
            else TextStateHolder(null, 3, "yok")
        }
        val dir = storage.klasorFor(kod).canonicalFile
        val path = storage.klipDosyasi(kod, file).canonicalFile
        // Comparing canonical paths rejects a resolved file whose parent is not the clip's own
        // folder, for example one reached through a link.
        if (path.parentFile != dir || !path.isFile) return TextStateHolder(null, 3, "yok")
        val size = path.length()
        if (size <= 0L) return TextStateHolder(null, 3, "yok")
        val hash: String
        val moov: TimeRange?
        if (file == "klip") {
            val meta = storage.readYuk(kod) ?: return TextStateHolder(null, 3, "yok")
            // A recorded "boyut" that differs from the file length means the stored hash no longer
            // describes the file. A missing "boyut" skips this check.
            if (meta.has("boyut") && meta.optLong("boyut", -1L) != size) {
                // Meta ile dosya boyutu uyuşmuyor -> kopya/değişmiş
                return TextStateHolder(null, 3, "kopya")
            }
            val recordedHash = meta.optString("sha256")
            if (!idPattern.matches(recordedHash)) return TextStateHolder(null, 3, "kopya")
            hash = recordedHash
            moov = getMoovInfo(kod)
        } else {
            // The "veri" file is hashed here by reading it whole, so anything over 1048576 bytes
            // is refused. Each byte is written as two lowercase hex digits, matching idPattern.
            if (size > 1048576L) return TextStateHolder(null, 3, "kopya")
            val h = runCatching {
                MessageDigest.getInstance("SHA-256").digest(path.readBytes()).joinToString("") { "%02x".format(it) }
            }.getOrNull() ?: return TextStateHolder(null, 3, "yok")
            hash = h
            moov = null
        }
        // The channel is opened only after every check, so no early return leaves it open. The
        // DownloadTask closes it through onClose.
        val reader = try {
            FileReader2(FileChannel.open(path.toPath(), StandardOpenOption.READ))
        } catch (e: Exception) {
            return TextStateHolder(null, 3, "yok")
        }
        return TextStateHolder(
            DownloadTask(
                size = size,
                contentType = when (variant) { "veri" -> "application/json"; else -> "video/mp4" },
                hash = hash,
                inclusive = moov?.inclusive == true,
                moovStart = moov?.start ?: -1L,
                moovEnd = moov?.end ?: -1L,
                content = reader,
                onClose = reader::close,
            ),
            3,
            null,
        )
    }

    @Synchronized
    override fun describeClip(kod: String): TextStateHolder {
        if (!ClipKeys.isValid(kod)) return TextStateHolder(null, 4, "gecersiz")
        // When "durum" is absent, a catalog-cached clip reports "desteklenmiyor" and an unknown
        // one reports "yok".
        if (!storage.klipDosyasi(kod, "durum").isFile) {
            return TextStateHolder(null, 4, if (catalog.isCached(kod)) "desteklenmiyor" else "yok")
        }
        val meta = storage.readYuk(kod) ?: return TextStateHolder(null, 4, "yok")
        val clip = storage.klipDosyasi(kod, "klip")
        if (!clip.isFile || clip.length() <= 0L) return TextStateHolder(null, 4, "yok")
        val vri = storage.klipDosyasi(kod, "veri")
        // The "veri" JSON is parsed only when it is 1 to 1048576 bytes, and an unreadable or
        // invalid file passes null. A null result from the parser is reported as "kopya".
        val vriJson: JSONObject? = if (vri.isFile && vri.length() in 1L..1048576L) {
            runCatching { JSONObject(vri.readText(Charsets.UTF_8)) }.getOrNull()
        } else null
        val item = VideoMetadataParser.parseVideoMetadata(meta, vriJson, clip.length())
        return if (item != null) TextStateHolder(item, 4, null) else TextStateHolder(null, 4, "kopya")
    }

    /** The described clip of [code] (value: the item, state: the error code), as the code lookup hands it on. */
    fun findByCode(code: String): TextStateHolder? = describeClip(code)

    @Synchronized
    override fun getCover(kod: String): ByteArray? {
        if (!ClipKeys.isValid(kod)) return null
        if (!storage.klipDosyasi(kod, "durum").isFile) return null
        // This uses cached metadata when present but does not add to metaCache. The cover is
        // returned only when it is 1 to 32768 bytes.
        val meta = metaCache[kod] ?: storage.readYuk(kod) ?: return null
        if (!loadCover(meta, kod).first) return null
        val bytes = runCatching { storage.klipDosyasi(kod, "kapakK").readBytes() }.getOrNull()
        return if (bytes != null && bytes.size in 1..32768) bytes else null
    }

    // Küçük kapak yoksa üretilir; sonuç değişim zamanı ve boyuta göre önbelleklenir
    fun loadCover(meta: JSONObject, kod: String): Pair<Boolean, String> {
        val kapakFile = storage.klipDosyasi(kod, "kapakK")
        // A build is attempted only when the small cover is absent and the code has not failed
        // before.
        if (!kapakFile.isFile && kod !in coverMissing) {
            val src = storage.klipDosyasi(kod, "kapak")
            val sideLabel = if (!meta.isNull("yon")) meta.optString("yon").takeIf { it.isNotEmpty() } else null
            val source = meta.optString("kaynak")
            // A camera index is chosen only for "avm:5" or mixed sources with a side label.
            // Otherwise it is -1, and an unknown label also yields -1 from indexOf.
            val camera = if ((source == "avm:5" || SourceUtils.isKarma(source)) && sideLabel != null) {
                CameraPositions.CAMERA_POSITIONS.indexOf(sideLabel)
            } else -1
            val ok = src.isFile &&
                runCatching { ThumbnailProcessor.secondaryInstance.makeCover(src, kapakFile, camera) }.getOrDefault(false)
            if (ok) {
                // After a successful build, the "kapak-k.jpg" file in the clip folder is removed.
                runCatching { File(storage.klasorFor(kod), "kapak-k.jpg").delete() }
            } else {
                coverMissing.add(kod)
                runCatching { kapakFile.delete() }
            }
        }
        if (!kapakFile.isFile) return false to ""
        // The cached hash is reused when the cover file's stamp and size are unchanged. Otherwise
        // the file is re-read and rehashed, and the cache entry is replaced.
        coverCache[kod]?.let { if (it.stamp == kapakFile.lastModified() && it.size == kapakFile.length()) return true to it.hash }
        val bytes = runCatching { kapakFile.readBytes() }.getOrNull()?.takeIf { it.size in 1..32768 }
        val hash = bytes?.let { AppUtils.sha256Hex(it) } ?: return false to ""
        coverCache[kod] = LoadedExtras(kapakFile.lastModified(), kapakFile.length(), hash)
        return true to hash
    }

    @Synchronized
    fun ensureCover(kod: String) {
        if (!ClipKeys.isValid(kod)) return
        if (!storage.klipDosyasi(kod, "durum").isFile) return
        loadCover(metaCache[kod] ?: storage.readYuk(kod) ?: return, kod)
    }

    fun buildClipInfo(kod: String): DownloadTarget? {
        if (!ClipKeys.isValid(kod)) return null
        if (!storage.klipDosyasi(kod, "durum").isFile) return null
        val meta = storage.readYuk(kod) ?: return null
        val clip = storage.klipDosyasi(kod, "klip")
        if (!clip.isFile || clip.length() <= 0L) return null
        val hash = meta.optString("sha256")
        if (!idPattern.matches(hash)) return null
        // The value is null when "yon" is absent, JSON null, or not one of sideCodes.
        val sideValue = meta.takeIf { !it.isNull("yon") }?.optString("yon")?.takeIf { it in sideCodes }
        val tip = MediaInfo(
            durationMs = meta.optLong("sureMs"),
            dataFile = storage.klipDosyasi(kod, "veri"),
            beginMs = meta.optLong("baslangicMs"),
            side = sideValue,
            combined = meta.optString("kaynak").let { it == "avm:5" || SourceUtils.isKarma(it) }
        )
        return DownloadTarget(
            file = clip,
            hash = hash,
            height = meta.optInt("yukseklik"),
            audio = meta.optBoolean("ses"),
            tip = tip,
        )
    }

    /**
     * Not synchronized itself; its callers here are getClipFile and buildSummary. A missing file
     * has lastModified and length 0, and its null result is cached under that stamp too.
     */
    fun getMoovInfo(kod: String): TimeRange? {
        val clip = storage.klipDosyasi(kod, "klip")
        val stamp = clip.lastModified()
        val size = clip.length()
        val cached = moovCache[kod]
        if (cached != null && cached.lastModified == stamp && cached.length == size) return cached.info
        val info = if (clip.isFile) Mp4Faststart.readMoovInfo(clip) else null
        moovCache[kod] = MoovStamp(stamp, size, info)
        return info
    }

    fun buildSummary(item: ClipItem): ClipSummary? {
        val store = storage
        // This is the one place metaCache is filled, and a clip without metadata or with a
        // non-positive "klip" size yields no summary.
        val meta = metaCache[item.code] ?: (store.readYuk(item.code) ?: return null).also { metaCache[item.code] = it }
        if (store.dosyaBoyutu(item.code, "klip") <= 0L) return null
        val ex = loadCover(meta, item.code)
        val hasCover = ex.first
        val cur = ex.second
        val mode = JSONObject()
            .put("kod", item.code)
            .put("zamanMs", meta.optLong("zamanMs"))
            .put("baslangicMs", meta.optLong("baslangicMs"))
            .put("sureMs", meta.optLong("sureMs"))
            .put("boyut", meta.optLong("boyut", item.size))
            .put("neden", meta.optString("neden"))
            .put("alt", meta.optString("alt"))
            .put("kaynak", meta.optString("kaynak"))
            .also { json ->
                for (key in listOf("yon", "aci", "yakinlik")) {
                    // isNull is true for absent keys as well, so all three keys are always
                    // present, with JSON null standing in.
                    json.put(key, if (meta.isNull(key)) JSONObject.NULL else meta.get(key))
                }
            }
            .also { json ->
                meta.optJSONArray("kutu")?.let { arr ->
                    json.put("kutu", arr).put("kutuMs", meta.optLong("kutuMs"))
                }
            }
            .put("kodlayici", meta.optString("kodlayici"))
            .put("genislik", meta.optInt("genislik"))
            .put("yukseklik", meta.optInt("yukseklik"))
            .put("ses", meta.optBoolean("ses"))
            .put("korunan", item.retained)
            .put("kapak", hasCover)
            .put("kapakSurum", cur)
            .put("uyumlu", clipLookup?.let { exporter -> synchronized(exporter) {
                // The exporter state is read under the exporter's own lock. Order matters:
                // "hazirlaniyor" if this code is being prepared, otherwise "hazir" only when the
                // latest export is this code and ready, otherwise "yok".
                exporter.refresh()
                if (exporter.preparing?.name == item.code) {
                    "hazirlaniyor"
                } else {
                    val export = exporter.latestExport()
                    if (export != null && export.code == item.code) {
                        if (exporter.isReady(export)) "hazir" else "yok"
                    } else "yok"
                }
            } } ?: "yok")
            .put("moovBasta", getMoovInfo(item.code)?.inclusive == true)
            .put(
                "sonaErmeMs",
                if (item.retained) 0L
                else if (item.stage.isDownloaded()) item.downloadedMs + 86400000L
                else item.createdMs + 604800000L
            )
            .put("konum", store.klipDosyasi(item.code, "klip").absolutePath)
        return ClipSummary(item.code, meta.optLong("zamanMs"), item.size, meta.optString("neden"), meta.optString("alt"), item.retained, mode)
    }

    @Synchronized
    fun buildSummaries(): ArrayList<ClipSummary> {
        val items = storage.yukleTum()
        // metaCache is pruned first to the codes storage still lists, and the other caches are
        // then cut to metaCache's keys. So entries for codes never summarized are dropped too, and
        // a cover failure can be retried once its code leaves metaCache.
        metaCache.keys.retainAll(items.map { it.code }.toSet())
        coverCache.keys.retainAll(metaCache.keys)
        coverMissing.retainAll(metaCache.keys)
        moovCache.keys.retainAll(metaCache.keys)
        val out = ArrayList<ClipSummary>()
        for (item in items) {
            val summary = buildSummary(item)
            if (summary != null) {
                out.add(summary)
            }
        }
        return out
    }

    fun getLegacyClip(kod: String): TextStateHolder {
        // Unlike getClipFile's fallback, the catalog is not asked to open the file. A cached clip
        // without "durum" only reports "desteklenmiyor".
        val exporter = clipLookup ?: return TextStateHolder(null, 3, "desteklenmiyor")
        if (!storage.klipDosyasi(kod, "durum").isFile) {
            return TextStateHolder(null, 3, if (!catalog.isCached(kod)) "yok" else "desteklenmiyor")
        }
        val clip = exporter.findClip(kod) ?: return TextStateHolder(null, 3, "yok")
        return openClip(clip)
    }
}
