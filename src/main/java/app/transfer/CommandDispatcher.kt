/*
 * Handles the control channel of one remote session. Each decoded request reaches dispatch, which
 * answers with a JSON object holding the request id in "i" and "ok", plus "hata" on failure. The
 * first request accepted must be the IndexedText handshake; only after its HMAC proof matches does
 * authenticated turn true. After that, other request types must pass a capability check before
 * they reach their handlers. Bulk bytes (covers, file ranges) go through the DataChannelSender,
 * while open handles, running reads, hash jobs, cover sends and proof jobs sit in shared tables
 * that cancellation, deletion and completion tasks all update. The budget, the screen session and
 * the preview controller are locked on their own objects, and close runs its shutdown only once.
 */
package app.transfer

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.SystemClock
import app.actions.ActionHandler
import app.actions.BridgeTask
import app.actions.DispatchTask
import app.actions.TrackingProvider
import app.core.Holder
import app.logging.DashboardUtils
import app.enginesound.MediaBridge
import app.media.MediaRegistry
import app.record.RecordEntry
import app.record.RecordStorage
import app.record.Recorder
import app.record.RecorderLock
import app.transfer.DownloadTask as CacheEntry
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * Built once per session. oturumKod keys the handshake HMAC, telefonParmakIzi is part of the
 * signed text, kontrol carries every JSON reply, veriYolu feeds the bulk sender, and capabilities
 * decides which request types are served. proofVerifier, preview, tracking and screen are
 * optional; the handlers check each one before use, and what a missing one produces differs per
 * request type.
 */
class CommandDispatcher(
    val oturumKod: String,
    val telefonParmakIzi: String,
    val kontrol: MultiCallback,
    veriYolu: DataChannel,
    val kaynak: ClipRepository,
    val ortam: AppContext,
    val butce: DailyQuota,
    val eventSink: ActionHandler,
    val kapatIstegi: (String) -> Unit,
    capabilities: ArrayList<String>,
    val proofVerifier: ProofVerifier?,
    val preview: PlaybackController2?,
    tracking: TrackingProvider?,
    val screen: ScreenSession?
) {
    @Volatile
    var paused: Boolean = false
    var pingCount: Int = 0
    var sentCount: Int = 0
    var receivedCount: Int = 0
    /**
     * Counts rule breaks, such as a second handshake; countStrike closes the session with "sinir"
     * on the third.
     */
    var strikes: Int = 0

    /**
     * Turns true only after a matching handshake proof; until then dispatch rejects every other
     * request and pushEvent drops events.
     */
    @JvmField
    @Volatile
    var authenticated: Boolean = false

    /**
     * Read and set inside synchronized(this) in close, so the closing event and kapatIstegi run at
     * most once.
     */
    @JvmField
    @Volatile
    var closed: Boolean = false

    val capabilities: List<String> = capabilities

    /** The clip source (kaynak) as the Java jobs read it (MediaImportTask). */
    @JvmField
    val source: Listener = kaynak
    val ozetler: BlockDigestCache = DigestDefaults.cache
    /**
     * Block hash jobs and proof jobs run on these shared executors; a rejected submission is
     * answered with "mesgul" after the request's bookkeeping is undone.
     */
    val hashExecutor: Executor = DigestDefaults.executor
    val kanitYurutucu: Executor = ProofPool.executor
    val media: MediaBridge? = MediaBridge
    val tracking: (() -> Any?)? = tracking
    /**
     * Session byte total, compared against the 1 GiB (1073741824-byte) ceiling in reserveBudget
     * and in the cover path; the methods here only read it.
     */
    val inFlightBytes: AtomicLong = AtomicLong()
    /**
     * Streams cover and range payloads under the request id, so dispatch checks isActive(id)
     * before using an id for a new transfer, and Count cancels by that same id.
     */
    val sender: DataChannelSender = DataChannelSender(veriYolu, ortam::simdi, DispatcherCallback(this, 0))

    /** The bulk sender under the name the periodic check resumes it by (DelegatedAction kind 4). */
    @JvmField
    val transferScheduler: DataChannelSender = sender

    @Volatile
    var lastMessageAt: Long = System.currentTimeMillis()
    /**
     * Request ids of cover sends in flight; at most two at once, added before the ok reply and
     * removed again if that reply can't be sent.
     */
    val coverIds: HashSet<Int> = HashSet()
    /**
     * Open file handles; new ids count up from lastId, the handshake advertises four as "tutamak",
     * and range reads retain a handle while they run.
     */
    val handles: HandleTable = HandleTable(0)

    /** The open handles under the name the Java jobs and the periodic check read. */
    @JvmField
    val slots: HandleTable = handles

    // The same members under the names the Java jobs read (DataUsageRecorder, BlockSummaryFetchTask,
    // DeferredAction2): the session byte total, the environment, the budget, the digest cache and the
    // running block hash jobs (request id -> handle id).
    @JvmField
    val byteCounter: AtomicLong = inFlightBytes

    @JvmField
    val environment: AppContext = ortam

    @JvmField
    val budget: DailyQuota = butce

    @JvmField
    val summaries: BlockDigestCache = ozetler

    // request id -> handle id of running range reads
    val readIds: HashMap<Int, Int> = HashMap()

    // request id -> handle id of running block hash jobs
    val hashJobs: HashMap<Int, Int> = HashMap()

    @JvmField
    val pendingIds: HashMap<Int, Int> = hashJobs
    /**
     * Request ids of running proof jobs; the Footnote handler allows only one at a time, and Count
     * removes an id to cancel it.
     */
    val proofIds: HashSet<Int> = HashSet()
    var lastPingAt: Long = -1L
    var lastPongAt: Long = -1L

    // Message rate limit (LambdaAdapter): the wall-clock second and minute being counted, and the
    // messages counted in each.
    var cooldownStart: Long = -1L
    var pendingCount: Int = 0
    var lastCheck: Long = -1L
    var errorCount: Int = 0

    // Time of the last request other than SessionInfo, and of the last sent bytes; written under this
    // dispatcher's lock by the senders.
    @Volatile
    @JvmField
    var startedAt: Long = System.currentTimeMillis()

    // the cover ids under the name the cover send's completion (SwitchLambda kind 3) removes them by
    val busyIds: HashSet<Int> = coverIds

    /**
     * Checks whether bytes more may be sent, without recording anything. It returns false past the
     * 1 GiB session ceiling and true while the daily quota still allows the bytes. Otherwise it
     * uses the once-per-day override, and only when confirmDay is set. With 1073000000 bytes in
     * flight, a 1000000-byte request fails at the first check whatever the quota says.
     */
    fun reserveBudget(bytes: Long, confirmDay: Boolean): Boolean {
        val now = System.currentTimeMillis()
        if (inFlightBytes.get() + bytes > 1073741824L) {
            return false
        }
        if (!butce.exceeds(now, bytes)) {
            return true
        }
        // Without the user's confirmation, an exceeded daily quota is final.
        if (!confirmDay) {
            return false
        }
        // The daily limit may be passed once per day after the user confirms
        synchronized(butce) {
            // Rollover, flag read and flag write all happen under the budget's lock, so two
            // concurrent confirmed requests can't both take the override.
            butce.rollover(now)
            if ((butce.settings.preferences as SharedPreferences).getLong("gunOnay", 0L) == 1L) {
                // The override was already used under this flag, so the request is refused.
                return false
            }
            butce.settings.putLong(1L, "gunOnay")
        }
        // The flag stays set even when this final check still reports the quota exceeded.
        return !butce.exceeds(now, bytes)
    }

    /**
     * Adds the "depo", "ozet7gun" and "butce" objects to a reply from the given clip summaries;
     * used by the handshake reply and by EmptyResult.
     */
    fun addStats(response: JSONObject, clips: ArrayList<ClipSummary>) {
        val now = System.currentTimeMillis()
        (kaynak as ClipRepository).refresh()
        // The reported storage quota is fixed at 512 MiB (536870912 bytes); used bytes sum every
        // clip passed in, kept bytes only those with kept set.
        val storage = JSONObject().put("kotaBayt", 536870912L)
            .put("kullanilanBayt", clips.sumOf { it.size })
        response.put("depo", storage.put("korunanBayt", clips.filter { it.kept }.sumOf { it.size }))
        // 604800000 ms is seven days, so the summary covers only clips from the last week; reasons
        // other than the three named still count toward "toplam".
        val recent = clips.filter { it.time >= now - 604800000L }
        val summary = JSONObject().put("toplam", recent.size)
            .put("nobet", recent.count { it.reason == "nobet" })
            .put("aniFren", recent.count { it.reason == "aniFren" })
            .put("elle", recent.count { it.reason == "elle" })
            .put("korunan", recent.count { it.kept })
        response.put("ozet7gun", summary)
        val budget = JSONObject().put("bugunBayt", butce.todayBytes(now))
        var monthBytes = 0L
        synchronized(butce) {
            val preferences = butce.settings.preferences as SharedPreferences
            // Month bytes are reported only when the stored "ay" equals dayKey(now) with its last
            // two decimal digits dropped; otherwise the reply carries 0 rather than a stale month
            // total.
            if (preferences.getLong("ay", 0L) == butce.dayKey(now) / 100) {
                monthBytes = preferences.getLong("ayBayt", 0L)
            }
        }
        response.put("butce", budget.put("ayBayt", monthBytes))
    }

    /**
     * Starts screen capture for a QualityLevel request, or reports the status of a capture already
     * running. A missing screen session gives "desteklenmiyor" and an unfinished preview gives
     * "mesgul". Everything else runs under the session lock, so two start requests can't both
     * start a capture.
     */
    fun handleScreen(request: QualityLevel) {
        val session = screen
        if (session == null) {
            sendError(request.code, "desteklenmiyor")
            return
        }
        val controller = preview
        if (controller != null) {
            val current = controller.current
            if (current != null && !current.finished) {
                sendError(request.code, "mesgul")
                return
            }
        }
        val quality = request.quality
        // The locked block returns either a status object or an error code, never both, so the
        // reply is built after the lock is released.
        val result: Pair<JSONObject?, String?> = synchronized(session) {
            if (session.active) {
                // A second start request while capture is active succeeds and returns the current
                // status rather than an error.
                return@synchronized Pair(session.status(), null)
            }
            val preferences = (session.bridge.first as Context).applicationContext
                .getSharedPreferences("torvetro", 0)
            // The capture is refused unless "telefondanEkran" is true in the "torvetro" preferences.
            if (!preferences.getBoolean("telefondanEkran", false)) {
                return@synchronized Pair(null, "ekranKapali")
            }
            val source = session.sourceFactory.invoke() as ScreenSource?
                ?: return@synchronized Pair(null, "desteklenmiyor")
            // Capture permission is asked on the main thread; wait up to two seconds for it
            val bridge = session.bridge
            val granted = AtomicBoolean(false)
            val latch = CountDownLatch(1)
            (bridge.second as Handler).post(PostedTask(granted, bridge, latch, ScreenAction(session, 2), 0))
            // If the latch isn't released within the wait, or it is but granted is still false,
            // the start fails with "isaretIzni" and the session stays inactive.
            if (!latch.await(2L, TimeUnit.SECONDS) || !granted.get()) {
                return@synchronized Pair(null, "isaretIzni")
            }
            // A CaptureException passes its own reason to the client, and any other exception
            // becomes "hata". Both post BridgeTask kind 1 to the bridge handler and stop the
            // source, ignoring errors from stop.
            val size = try {
                (source as ScreenCapture).start()
            } catch (e: CaptureException) {
                val failedBridge = session.bridge
                (failedBridge.second as Handler).post(BridgeTask(failedBridge, 1))
                runCatching { (source as ScreenCapture).stop() }
                return@synchronized Pair(null, e.reason)
            } catch (e: Exception) {
                val failedBridge = session.bridge
                (failedBridge.second as Handler).post(BridgeTask(failedBridge, 1))
                runCatching { (source as ScreenCapture).stop() }
                return@synchronized Pair(null, "hata")
            }
            // Only after start succeeds is the session marked active and its counters reset, so a
            // failed start leaves the earlier session state as it was.
            val capture = source as ScreenCapture
            session.source = source
            session.size = size
            session.active = true
            session.startedAt = SystemClock.elapsedRealtime()
            val profile = QualityProfile.fromName(quality)
            session.profile = profile
            // A failure applying the quality profile is ignored and does not undo the start.
            runCatching { capture.applyProfile(profile) }
            session.frameCount = 0
            session.dropCount = 0
            session.byteCount = 0
            session.keyCount = 0
            session.errorCount = 0
            session.lastFrameAt = -4611686018427387904L
            session.controlMode = DashboardUtils.controlMode(session.controlInfo())
            session.lastActivityAt = SystemClock.elapsedRealtime()
            // controlMode may be null, which the log line shows as "acik".
            val control = session.controlMode
            session.bridge.log(
                "basladi",
                "ekran=${size.width}x${size.height} yuzey=${size.surfaceWidth}x${size.surfaceHeight}" +
                    " profil=${profile.name} kontrol=${control ?: "acik"}"
            )
            Pair(session.status(), null)
        }
        val (status, error) = result
        if (status == null) {
            sendError(request.code, error ?: "hata")
            return
        }
        // Every key of the status object is copied into the ok reply, so the client gets the
        // status fields at top level beside "i" and "ok".
        val response = tamam(request.code)
        val keys = status.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            response.put(key, status.get(key))
        }
        send(response)
    }

    /**
     * Each call adds one strike; the third call and any later ones call close, which does nothing
     * after its first run.
     */
    fun countStrike() {
        if (++strikes >= 3) {
            close("sinir")
        }
    }

    /**
     * Serializes the message and hands it to the control callback, returning whether trySend
     * accepted it; callers use a false result to undo what they reserved for the request.
     */
    fun send(message: JSONObject): Boolean {
        val text = message.toString()
        val length = text.toByteArray().size
        val channel = kontrol
        // Over 16384 bytes (the "mesajBayt" limit sent in the handshake) the message is replaced.
        // A request reply becomes a "gecersiz" error with the same id, while a message without a
        // positive "i", such as an event, is dropped and false is returned.
        if (length > 16384) {
            val id = message.optInt("i", 0)
            if (id <= 0) {
                return false
            }
            return channel.trySend(JSONObject().put("i", id).put("ok", false).put("hata", "gecersiz").toString())
        }
        return channel.trySend(text)
    }

    /**
     * Error replies carry the request id, "ok": false and a code in "hata"; the result of send is
     * ignored here.
     */
    fun sendError(i: Int, hata: String) {
        send(JSONObject().put("i", i).put("ok", false).put("hata", hata))
    }

    /**
     * Routes one decoded request. The handshake is handled first. Every other type needs
     * authenticated, then the capability named for its type, then its own handler. ClosedResult
     * and TimedText skip the capability check and go to the media bridge at the end.
     */
    fun dispatch(request: CodedResult) {
        // IndexedText is the handshake. Repeating it after success earns a strike, a version other
        // than 1 closes the session, and a missing or wrong proof closes it with "kanit".
        if (request is IndexedText) {
            if (authenticated) {
                sendError(request.code, "gecersiz")
                countStrike()
            } else if (request.index != 1) {
                send(
                    JSONObject().put("i", request.code).put("ok", false).put("hata", "surumDesteklenmiyor")
                        .put("arac", JSONObject().put("surum", "0.15.33"))
                )
                close("surumDesteklenmiyor")
            } else {
                val proof = request.text
                // An empty proof skips the HMAC and falls through to the "izinYok" rejection
                // below.
                if (proof.length > 0) {
                    // Expected proof: URL-safe Base64 of HMAC-SHA256 over "merhaba" + fingerprint, keyed by the session code
                    val mac = Mac.getInstance("HmacSHA256")
                    mac.init(SecretKeySpec(oturumKod.toByteArray(), "HmacSHA256"))
                    val digest = mac.doFinal(("merhaba" + telefonParmakIzi).toByteArray(Charsets.US_ASCII))
                    val expected = Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
                    // The given proof is encoded with the platform default charset and the
                    // expected one as US-ASCII; MessageDigest.isEqual then compares the two byte
                    // arrays.
                    if (MessageDigest.isEqual(expected.toByteArray(Charsets.US_ASCII), proof.toByteArray())) {
                        // Even with a correct proof, a permission problem reported by the
                        // environment ends the session with "izinKalkti" before authenticated is
                        // set.
                        val problem = ortam.permissionProblem.invoke()
                        if (problem != null) {
                            sendError(request.code, problem)
                            close("izinKalkti")
                            return
                        }
                        authenticated = true
                        val clips = (kaynak as ClipRepository).buildSummaries()
                        // The ok reply advertises the limits the handlers enforce: 16384-byte
                        // messages, 1 MiB read windows, four concurrent reads, two concurrent
                        // covers and four handles.
                        val response = tamam(request.code).put("surum", 1)
                            .put("arac", JSONObject().put("surum", "0.15.33"))
                            .put("aracMs", System.currentTimeMillis())
                            .put("yetenek", JSONArray(capabilities))
                            .put("medya", media != null)
                            .put(
                                "limitler",
                                JSONObject().put("mesajBayt", 16384).put("pencereBayt", 1048576)
                                    .put("okuEsZamanli", 4).put("kapakEsZamanli", 2).put("tutamak", 4)
                            )
                        addStats(response, clips)
                        send(response)
                        return
                    }
                }
                sendError(request.code, "izinYok")
                close("kanit")
            }
            return
        }
        // Requests before the handshake get "izinYok", but no strike and no close.
        if (!authenticated) {
            sendError(request.code, "izinYok")
            return
        }
        val isMediaStatus = request is ClosedResult
        if (!isMediaStatus && request !is TimedText) {
            // Maps each request type to the capability that must be listed. Any type not named
            // here, such as the listing, keep, clip delete and cancel requests, needs "liste".
            val feature = when (request) {
                is TextResult -> "kapak"
                is TextAnnotation, is RangeResult, is Slot -> "oynat"
                is TextOnly, is NamedText -> "uyumlu"
                is Note, is Failure -> "etiketli"
                is DatedEvent -> "arsiv"
                is ListResult -> "arsivsil"
                is Footnote -> "kanit"
                is NullResult, is TimedName, is LabeledValue -> "onizleme"
                is EmptyTimed -> "takip"
                is QualityLevel, is Warning, is Tick -> "ekran"
                else -> "liste"
            }
            if (!capabilities.contains(feature)) {
                sendError(request.code, "desteklenmiyor")
                return
            }
            // CommandRunner lists clips: it filters the sorted summaries, pages them with a
            // cursor, and packs as many as fit under 15000 bytes so the reply stays below the
            // 16384-byte message limit.
            if (request is CommandRunner) {
                val clips = (kaynak as ClipRepository).buildSummaries()
                val sorted = clips.sortedWith(StreamDefaults.defaultLimiter)
                val matching = sorted.filter { clip ->
                    if (request.onlyKept && !clip.kept) {
                        return@filter false
                    }
                    val kind = request.kind
                    if (kind != null) {
                        // "diger" selects every clip whose reason is not one of the known ones
                        val other = kind == "diger"
                        // With kind "diger" a clip is dropped when its reason is one of
                        // StreamDefaults.presetNames; with any other kind it is dropped unless its
                        // reason equals that kind.
                        if (if (other) StreamDefaults.presetNames.contains(clip.reason) else clip.reason != kind) {
                            return@filter false
                        }
                    }
                    val source = request.source
                    source == null || clip.source == source
                }
                val since = request.since
                // newCount ignores the filters and the cursor: it counts every clip newer than
                // since, and is 0 when since is not positive.
                val newCount = if (since > 0L) sorted.count { it.time > since } else 0
                val cursor = request.cursor
                val page = if (cursor != null) {
                    // The cursor keeps clips that come strictly before it in (time, code) order.
                    // For cursor time 500 and code 7, a clip at 500 with code 3 stays, while one
                    // at 500 with code 9 and one at 600 are left out.
                    matching.filter { it.time < cursor.time || (it.time == cursor.time && it.code < cursor.code) }
                } else {
                    matching
                }
                // Each clip costs its JSON length plus one byte. With limit 20 and 6000-byte
                // clips, the totals run 6001 and 12002, and a third would make 18003 > 15000, so
                // two are sent and dahaVar is true. The first clip is taken whatever its size, as
                // long as limit allows one.
                val batch = ArrayList<ClipSummary>()
                var batchBytes = 0
                for (clip in page) {
                    if (batch.size >= request.limit) {
                        break
                    }
                    val clipBytes = clip.json.toString().toByteArray().size + 1
                    if (batch.isNotEmpty() && batchBytes + clipBytes > 15000) {
                        break
                    }
                    batch.add(clip)
                    batchBytes += clipBytes
                }
                val hasMore = page.size > batch.size
                val total = matching.size
                val response = JSONObject().put("i", request.code).put("ok", true)
                    .put("klipler", JSONArray(batch.map { it.json }))
                    .put("dahaVar", hasMore)
                val last = batch.lastOrNull()
                // The next cursor is "time_code" of the last clip sent, for example "500_3", or
                // JSON null when the page is empty; "toplam" counts all filtered clips, not only
                // this page.
                val nextCursor: Any? = if (last != null) "${last.time}_${last.code}" else null
                send(response.put("imlec", nextCursor ?: JSONObject.NULL).put("toplam", total).put("yeni", newCount))
                return
            }
            when (request) {
                is TextResult -> {
                    // A cover request is refused as "gecersiz" when its id is already a running
                    // cover or transfer, as "mesgul" while two covers run, and as "yok" when the
                    // cover can't be read.
                    val id = request.code
                    if (!coverIds.contains(id) && !sender.isActive(id)) {
                        if (coverIds.size >= 2) {
                            sendError(id, "mesgul")
                        } else {
                            val cover: ByteArray? = try {
                                (kaynak as ClipRepository).getCover(request.text)
                            } catch (e: Exception) {
                                null
                            }
                            if (cover == null) {
                                sendError(id, "yok")
                            } else {
                                val now = System.currentTimeMillis()
                                // The cover is checked directly against the session ceiling and
                                // the daily quota, without the once-per-day override that
                                // reserveBudget offers.
                                if (inFlightBytes.get() + cover.size <= 1073741824L &&
                                    !butce.exceeds(now, cover.size.toLong())
                                ) {
                                    // The id is registered before the ok reply so the completion
                                    // task can find it; if the reply can't be sent, the id is
                                    // removed and no bytes are streamed.
                                    coverIds.add(id)
                                    val response = tamam(id).put("bayt", cover.size)
                                        .put("surum", DashboardUtils.versionTag(cover))
                                    if (!send(response)) {
                                        coverIds.remove(id)
                                        return
                                    }
                                    // Bytes stream from offset 0 under the request id, and
                                    // CompletionTask kind 3 is handed the request for when the
                                    // send ends.
                                    sender.start(request.code, BytesSource(cover), 0L, CompletionTask(this, 3, request))
                                    return
                                }
                                sendError(id, "butce")
                            }
                        }
                    } else {
                        sendError(id, "gecersiz")
                    }
                }
                is TextAnnotation -> {
                    // Opening a file handle: a format hint or block hashes (bold) each need their
                    // own capability, and an id with a running hash job can't be reused.
                    if (request.hint == "uyumlu" && !capabilities.contains("uyumlu") ||
                        request.hint == "etiketli" && !capabilities.contains("etiketli") ||
                        request.bold && !capabilities.contains("indir")
                    ) {
                        sendError(request.code, "desteklenmiyor")
                    } else if (hashJobs.containsKey(request.code)) {
                        sendError(request.code, "gecersiz")
                    } else {
                        val now = System.currentTimeMillis()
                        // Expired handles are dropped first so they don't count toward the limit
                        // of four.
                        handles.expire(now)
                        val table = handles
                        val openCount = synchronized(table) { table.openHandles.size }
                        if (openCount >= 4) {
                            sendError(request.code, "mesgul")
                        } else if (!reserveBudget(1L, request.italic)) {
                            sendError(request.code, "butce")
                        } else {
                            val opened = try {
                                (kaynak as ClipRepository).getClipFile(request.text, request.hint)
                            } catch (e: Exception) {
                                Holder(null, 3, "yok")
                            }
                            val info = opened.first as CacheEntry?
                            if (info == null) {
                                sendError(request.code, opened.second as String? ?: "yok")
                            } else if (info.size > (if (request.bold) 67108864L else 1073741824L)) {
                                info.close()
                                sendError(request.code, "kopya")
                            } else {
                                val code = request.text
                                // Capacity is checked again under the table lock, because the
                                // earlier count was taken before the file was opened and another
                                // request may have taken the last slot; the new id is lastId plus
                                // one.
                                val handle: SignalItem? = synchronized(table) {
                                    if (table.openHandles.size >= table.capacity) {
                                        null
                                    } else {
                                        val next = table.lastId + 1
                                        table.lastId = next
                                        val entry = SignalItem(next, code, info)
                                        entry.lastUsed = now
                                        table.openHandles[next] = entry
                                        entry
                                    }
                                }
                                if (handle == null) {
                                    info.close()
                                    sendError(request.code, "mesgul")
                                } else {
                                    // The reply gives the handle id, the file's size, type and
                                    // SHA-256, and the 1 MiB block size; the moov offset and size
                                    // are added only when the offset is non-negative and the size
                                    // positive.
                                    val response = tamam(request.code).put("tutamak", handle.id).put("boyut", info.size)
                                        .put("tur", info.type).put("sha256", info.sha256).put("moovBasta", info.moovFirst)
                                        .put("blokBayt", 1048576)
                                    val moovOffset = info.moovOffset
                                    if (moovOffset >= 0L && info.moovSize > 0L) {
                                        response.put("moovOfset", moovOffset).put("moovBayt", info.moovSize)
                                    }
                                    // Without block hashes, the handle is ready once the reply is
                                    // sent; a failed send removes it again.
                                    if (!request.bold) {
                                        if (!send(response)) {
                                            handles.remove(handle.id)
                                        }
                                    } else {
                                        val handleId = handle.id
                                        // The digest cache key joins clip code, hint, SHA-256 and
                                        // size with "|", so a changed file under the same code
                                        // gets a different key.
                                        val key = request.text + "|" + request.hint + "|" + info.sha256 + "|" + info.size
                                        val digests = ozetler.lookup(key)
                                        val requestId = request.code
                                        if (digests != null) {
                                            response.put("blokOzetleri", JSONArray(digests.hashes))
                                            if (!send(response)) {
                                                handles.remove(handleId)
                                            }
                                        } else {
                                            // Block hashes are not cached yet; compute them in the background
                                            hashJobs[requestId] = handleId
                                            val jobTable = handles
                                            // The handle is retained for the job and the request
                                            // id recorded, so Count can find the job and release
                                            // its handle; the job is given the prepared response.
                                            jobTable.retain(handleId)
                                            try {
                                                hashExecutor.execute(BlockHashTask(this, request, handleId, info, key, response))
                                            } catch (e: RejectedExecutionException) {
                                                hashJobs.remove(requestId)
                                                jobTable.release(handleId, System.currentTimeMillis())
                                                releaseHandle(handleId)
                                                sendError(requestId, "mesgul")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                is RangeResult -> {
                    val now = System.currentTimeMillis()
                    val table = handles
                    // A range read names its handle by request.kind; touch returns null when no
                    // such handle is open, which gives "yok".
                    val handle = table.touch(request.kind, now)
                    val id = request.code
                    if (handle == null) {
                        sendError(id, "yok")
                    } else {
                        // The id must not belong to a running cover, read or transfer; otherwise
                        // the request falls through to "gecersiz".
                        if (!coverIds.contains(id)) {
                            val reads = readIds
                            if (!reads.containsKey(id) && !sender.isActive(id)) {
                                val info = handle.info
                                val size = info.size
                                // request.start is the offset and request.end the length, which
                                // must be 1 to 1048576 bytes; the length is clipped at the end of
                                // the file. For a 1000-byte file, start 900 with length 500 gives
                                // 100 bytes from 900, and start 1200 gives an empty read at 1000.
                                // A negative file size gives "gecersiz".
                                val range: ReadRange? = if (size >= 0L) {
                                    val offset = request.start
                                    if (offset >= 0L) {
                                        val length = request.end
                                        if (length > 0L && length <= 1048576L) {
                                            if (offset >= size) {
                                                ReadRange(size, 0)
                                            } else {
                                                ReadRange(offset, Math.min(length, size - offset).toInt())
                                            }
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                                if (range == null) {
                                    sendError(id, "gecersiz")
                                    return
                                }
                                // At most four reads run at once, matching "okuEsZamanli".
                                if (reads.size >= 4) {
                                    sendError(id, "mesgul")
                                    return
                                }
                                val rangeLength = range.length
                                // Empty reads skip the budget check; others probe it with their
                                // length, with inclusive allowing the daily override.
                                if (rangeLength > 0 && !reserveBudget(rangeLength.toLong(), request.inclusive)) {
                                    sendError(id, "butce")
                                    return
                                }
                                val handleId = handle.id
                                // The read is recorded and its handle retained before the reply,
                                // and both are undone if the reply can't be sent, so a read that
                                // never starts leaves no retained handle.
                                reads[id] = handleId
                                table.retain(handleId)
                                val response = tamam(id).put("bayt", rangeLength)
                                if (!send(response)) {
                                    reads.remove(id)
                                    table.release(handleId, now)
                                    return
                                }
                                val source = RangeSource(info.source, range.offset, range.length)
                                // Bytes stream from the range offset, and DispatchTask kind 2 is
                                // given the request and the handle for when the send ends.
                                sender.start(request.code, source, range.offset, DispatchTask(this, request, handle, 2))
                                return
                            }
                        }
                        sendError(id, "gecersiz")
                    }
                }
                is Slot -> {
                    val now = System.currentTimeMillis()
                    // touch only confirms the handle is open; releaseHandle then cancels its
                    // running reads and removes it.
                    val handle = handles.touch(request.index, now)
                    if (handle == null) {
                        sendError(request.code, "yok")
                    } else {
                        releaseHandle(request.index)
                        send(tamam(request.code))
                    }
                }
                is TextOnly -> respondPrepared(request.code, PrepareTask(this, request, 0))
                is NamedText -> {
                    val repository = kaynak as ClipRepository
                    val code = request.name
                    // An invalid code is ignored but still answered with ok, as in the Failure
                    // branch.
                    if (ClipKeys.isValid(code)) {
                        repository.compatQueue?.cancel(code)
                    }
                    send(tamam(request.code))
                }
                is Note -> respondPrepared(request.code, PrepareTask(this, request, 1))
                is Failure -> {
                    val repository = kaynak as ClipRepository
                    val code = request.reason
                    if (ClipKeys.isValid(code)) {
                        repository.labelQueue?.cancel(code)
                    }
                    send(tamam(request.code))
                }
                is DatedEvent -> {
                    // An exception from listClips is reported as "desteklenmiyor", the same as a
                    // missing listing.
                    val page: ClipPage? = try {
                        (kaynak as ClipRepository).listClips(request)
                    } catch (e: Exception) {
                        null
                    }
                    if (page == null) {
                        sendError(request.code, "desteklenmiyor")
                    } else {
                        val items = page.items as ArrayList<*>
                        val response = JSONObject().put("i", request.code).put("ok", true)
                            .put("ogeler", JSONArray(items.map { (it as ClipListItem).json }))
                        // A null cursor is sent as JSON null, and "gunler" appears only when the
                        // page carries days.
                        val cursor = page.cursor as String?
                        response.put("imlec", cursor ?: JSONObject.NULL)
                        val days = page.days as ArrayList<*>?
                        if (days != null) {
                            response.put("gunler", JSONArray(days))
                        }
                        send(response)
                    }
                }
                is Footnote -> {
                    val verifier = proofVerifier
                    if (verifier == null) {
                        sendError(request.code, "desteklenmiyor")
                    } else {
                        val running = proofIds
                        val id = request.code
                        // Only one proof job runs at a time. An id already in use gives
                        // "gecersiz", and a second proof while one runs gives "mesgul".
                        if (!running.contains(id) && !sender.isActive(id)) {
                            if (running.isNotEmpty()) {
                                sendError(id, "mesgul")
                            } else {
                                // An exception from describeClip becomes the "kopya" reason; a
                                // null source replies with the reason the repository returned, or
                                // "yok".
                                val opened = try {
                                    (kaynak as ClipRepository).describeClip(request.title)
                                } catch (e: Exception) {
                                    Holder(null, 4, "kopya")
                                }
                                val source = opened.first as ProofSource?
                                if (source == null) {
                                    sendError(id, opened.second as String? ?: "yok")
                                } else {
                                    // The id is recorded before submission so Count can cancel it,
                                    // and a rejected submission removes it again.
                                    running.add(id)
                                    try {
                                        kanitYurutucu.execute(PostedTask(this, request, source, verifier, 1))
                                    } catch (e: RejectedExecutionException) {
                                        running.remove(id)
                                        sendError(id, "mesgul")
                                    }
                                }
                            }
                        } else {
                            sendError(id, "gecersiz")
                        }
                    }
                }
                is FlaggedList -> setKeep(request)
                is ItemList -> deleteClips(request)
                is ListResult -> deleteRecords(request)
                is Sentinel -> {
                    if (Recorder.hasRecord(ortam.context)) {
                        send(tamam(request.code))
                    } else {
                        sendError(request.code, "kayitYok")
                    }
                }
                is EmptyResult -> {
                    val response = tamam(request.code)
                    addStats(response, (kaynak as ClipRepository).buildSummaries())
                    send(response)
                }
                is Count -> {
                    // Count cancels by request id across all three job kinds. A hash job releases
                    // its handle, a proof job is dropped from proofIds, and the sender cancels any
                    // stream with that id. Each cancelled hash or proof request gets an "iptal"
                    // error, and the Count request itself gets ok even when nothing matched.
                    val target = request.count
                    val handleId = hashJobs.remove(target)
                    if (handleId != null) {
                        val now = System.currentTimeMillis()
                        handles.release(handleId, now)
                        releaseHandle(handleId)
                        sendError(target, "iptal")
                    }
                    val proofTarget = request.count
                    if (proofIds.remove(proofTarget)) {
                        sendError(proofTarget, "iptal")
                    }
                    sender.cancel(request.count)
                    send(tamam(request.code))
                }
                is TimedValue -> send(tamam(request.code).put("t", request.time))
                is TimedName -> handlePreview(request)
                is LabeledValue -> {
                    // Without a preview controller, the control request is still answered with ok.
                    val controller = preview
                    if (controller != null) {
                        val error = controller.control(request.label, request.value)
                        if (error != null) {
                            sendError(request.code, error)
                            return
                        }
                    }
                    send(tamam(request.code))
                }
                is NullResult -> {
                    val controller = preview
                    if (controller != null) {
                        // Stopping runs under the controller lock, the same lock handlePreview
                        // starts a session under, so a stop can't interleave with a start.
                        synchronized(controller) {
                            val current = controller.current
                            if (current != null) {
                                PlaybackController2.stop(current, null)
                            }
                        }
                    }
                    send(tamam(request.code))
                }
                is EmptyTimed -> {
                    val provider = tracking
                    if (provider != null) {
                        send(tamam(request.code).put("takip", provider.invoke()))
                    } else {
                        sendError(request.code, "desteklenmiyor")
                    }
                }
                is QualityLevel -> handleScreen(request)
                is Warning -> {
                    // Changes the quality of a running capture. With no screen session or no
                    // capture source the reply is "yok", and errors applying the profile are
                    // ignored.
                    val session = screen
                    val applied = if (session != null) {
                        val quality = request.message
                        synchronized(session) {
                            val source = session.source
                            if (source == null) {
                                false
                            } else {
                                val profile = QualityProfile.fromName(quality)
                                session.profile = profile
                                runCatching { (source as ScreenCapture).applyProfile(profile) }
                                true
                            }
                        }
                    } else {
                        false
                    }
                    if (applied) {
                        send(tamam(request.code))
                    } else {
                        sendError(request.code, "yok")
                    }
                }
                is Tick -> {
                    // Stops any screen capture and replies ok, also when there is no screen
                    // session.
                    screen?.stop("telefon", false)
                    send(tamam(request.code))
                }
                else -> sendError(request.code, "gecersiz")
            }
            return
        }
        // Only the two media requests reach this point; without a media bridge, both get
        // "desteklenmiyor".
        val bridge = media
        if (bridge == null) {
            sendError(request.code, "desteklenmiyor")
            return
        }
        if (isMediaStatus) {
            send(tamam(request.code).put("medya", bridge.describe(MediaRegistry.state, System.currentTimeMillis())))
        } else if (request is TimedText) {
            // A false result from control is reported as "yok".
            if (bridge.control(request.text, request.startTime)) {
                send(tamam(request.code))
            } else {
                sendError(request.code, "yok")
            }
        }
    }

    /**
     * Closes the session once. The first call sets closed under this object's lock, sends a
     * "kapat" event with the reason, and passes the reason to kapatIstegi; later calls return at
     * once. The event goes through send rather than pushEvent, so it is sent even before
     * authentication.
     */
    fun close(neden: String) {
        synchronized(this) {
            if (closed) {
                return
            }
            closed = true
        }
        send(JSONObject().put("e", "kapat").put("neden", neden))
        kapatIstegi.invoke(neden)
    }

    /**
     * Deletes stored records by code and replies with how many were deleted ("islenen") and
     * skipped ("atlanan"): five codes with three deleted give 3 and 2. A code is skipped when
     * invalid, unknown or currently recording, or when storage refuses the delete.
     */
    fun deleteRecords(request: ListResult) {
        val deleted = ArrayList<String>()
        var count = 0
        for (code in request.items) {
            val repository = kaynak as ClipRepository
            val index = repository.records
            // Lookup, recording check and delete run under the record index lock; on success the
            // list and page caches and the entry's meta are cleared so later listings don't show
            // it.
            val removed: Boolean = synchronized(index) {
                if (ClipKeys.isValid(code)) {
                    val entry = index.byCode()[code] as RecordEntry?
                    if (entry != null && !index.recording.containsKey(entry.name)) {
                        val name = entry.name
                        val ok = (index.storage.value as RecordStorage).delete(name)
                        if (ok) {
                            index.listCache = null
                            index.pageCache = null
                            index.meta.remove(entry.name)
                        }
                        return@synchronized ok
                    }
                }
                false
            }
            if (removed) {
                repository.labelQueue?.remove(code)
            }
            if (removed) {
                count++
                deleted.add(code)
            }
        }
        // The reply goes out before the per-code "kayitSilindi" events, which go to eventSink
        // rather than straight to the channel.
        send(tamam(request.code).put("islenen", count).put("atlanan", request.items.size - count))
        for (code in deleted) {
            eventSink.invoke(JSONObject().put("e", "kayitSilindi").put("kod", code).put("neden", "kullanici"))
        }
    }

    /**
     * Runs a prepare task and reports its state. An exception becomes "kopya", an error in the
     * status becomes an error reply, and "hazir" adds size and SHA-256. onSent runs after the
     * reply whether or not send succeeded, and its exceptions are swallowed.
     */
    fun respondPrepared(i: Int, prepare: () -> PrepareStatus) {
        val status: PrepareStatus = try {
            prepare.invoke()
        } catch (e: Exception) {
            PrepareStatus(null, "kopya", 0L, "", null)
        }
        val error = status.error
        if (error != null) {
            sendError(i, error)
            return
        }
        val state = status.status
        val response = tamam(i).put("durum", state)
        if (state == "hazir") {
            response.put("boyut", status.size).put("sha256", status.sha256)
        }
        send(response)
        try {
            status.onSent?.invoke()
        } catch (e: Exception) {
        }
    }

    /**
     * Sets or clears the kept flag on clips by code, keeping the total kept bytes within half of
     * the 512 MiB quota.
     */
    fun setKeep(request: FlaggedList) {
        val clips = (kaynak as ClipRepository).buildSummaries()
        val byCode = clips.associateBy { it.code }
        (kaynak as ClipRepository).refresh()
        // Kept clips may use at most half of the storage quota
        val limit = 536870912L / 2
        // Kept bytes start from the summaries and follow each change. With 200 MiB kept and a 70
        // MiB clip to keep, 270 MiB exceeds the 256 MiB limit, so full is set and the remaining
        // codes are not processed.
        var keptBytes = byCode.values.filter { it.kept }.sumOf { it.size }
        val changed = ArrayList<String>()
        var full = false
        var count = 0
        for (code in request.values) {
            // Unknown codes are skipped and counted in "atlanan"; a clip already in the wanted
            // state counts as processed without a write.
            val clip = byCode[code] ?: continue
            val keep = request.flagged
            if (clip.kept == keep) {
                count++
                continue
            }
            if (keep && clip.size + keptBytes > limit) {
                full = true
                break
            }
            val repository = kaynak as ClipRepository
            // The store write is made under the repository lock; an invalid code or a failed write
            // neither counts nor changes keptBytes.
            val updated = synchronized(repository) {
                ClipKeys.isValid(code) && repository.store.setKept(code, keep)
            }
            if (updated) {
                keptBytes += if (request.flagged) clip.size else -clip.size
                count++
                changed.add(code)
            }
        }
        // Only when the limit was hit before anything was processed is the whole request an "alan"
        // error; otherwise the reply is ok with "alan": true added.
        if (full && count == 0) {
            sendError(request.code, "alan")
            return
        }
        val response = tamam(request.code).put("islenen", count).put("atlanan", request.values.size - count)
        if (full) {
            response.put("alan", true)
        }
        send(response)
        for (code in changed) {
            eventSink.invoke(JSONObject().put("e", "klipDegisti").put("kod", code).put("korunan", request.flagged))
        }
    }

    /**
     * Events reach the client only between a successful handshake and close; all others are
     * dropped without notice.
     */
    fun pushEvent(olay: JSONObject) {
        if (authenticated && !closed) {
            send(olay)
        }
    }

    /**
     * Starts a clip preview. No controller gives "desteklenmiyor", an active screen capture gives
     * "mesgul", and too little budget for a 300000-byte probe gives "butce", with no daily
     * override.
     */
    fun handlePreview(request: TimedName) {
        val controller = preview
        if (controller == null) {
            sendError(request.code, "desteklenmiyor")
            return
        }
        val session = screen
        if (session != null && session.active) {
            sendError(request.code, "mesgul")
            return
        }
        if (!reserveBudget(300000L, false)) {
            sendError(request.code, "butce")
            return
        }
        // Events raised before the start response is sent are queued and flushed afterwards
        val queue = ConcurrentLinkedQueue<PreviewEvent>()
        // onEvent is given ready and queue, and ready turns true only after the start reply is
        // sent, so that reply goes out before any queued event.
        val ready = Ref.BooleanRef()
        val code = request.name
        val position = request.time
        val onEvent = DispatchTask(this, ready, queue, 1)
        val onDone = DispatcherCallback(this, 1)
        // The start runs under the controller lock. Any current session is stopped first, and then
        // the player, the recorder gate and the clip file must all be available.
        val result: Any = synchronized(controller) {
            val current = controller.current
            if (current != null) {
                PlaybackController2.stop(current, null)
            }
            val player = controller.playerFactory.invoke() as PreviewPlayer?
                ?: return@synchronized PreviewFailed("desteklenmiyor")
            val busy = controller.recorderGate.busyReason()
            if (busy != null) {
                return@synchronized PreviewFailed(busy)
            }
            val file = controller.fileForClip.invoke(code) as File?
                ?: return@synchronized PreviewFailed("yok")
            val owner = PreviewLock.owner
            // The loop retries compareAndSet only while the owner is still null; if another
            // controller holds PreviewLock, the loop ends and the preview fails with "mesgul".
            do {
                if (owner.compareAndSet(null, controller)) {
                    val sessionRef = Ref.ObjectRef<PreviewSession>()
                    val hook = StopHook(sessionRef, 1, controller)
                    // Under RecorderLock, the preview hook is claimed only when there is no other
                    // hook, no export job, and the active tag is not "klipKopyaAktarim"; a refused
                    // claim gives PreviewLock back.
                    val claimed = synchronized(RecorderLock.lock) {
                        if (RecorderLock.previewHook == null && RecorderLock.exportJob == null &&
                            RecorderLock.activeTag != "klipKopyaAktarim"
                        ) {
                            RecorderLock.previewHook = hook
                            true
                        } else {
                            false
                        }
                    }
                    if (!claimed) {
                        PreviewLock.release(controller)
                        return@synchronized PreviewFailed("mesgul")
                    }
                    // The preview plays with EXCLUSIVE priority when the recorder is not active,
                    // otherwise with SHARED.
                    val priority = if (!Recorder.shared.settings.isActive()) {
                        PreviewPriority.EXCLUSIVE
                    } else {
                        PreviewPriority.SHARED
                    }
                    val source = try {
                        (player as DefaultPreviewPlayer).configure(priority)
                        controller.openSource.invoke(file, player) as PreviewSource
                    } catch (e: Exception) {
                        // If configuring the player or opening the source fails, the hook and then
                        // PreviewLock are released, and the reply is "yok".
                        controller.recorderGate.releaseHook(hook)
                        PreviewLock.release(controller)
                        return@synchronized PreviewFailed("yok")
                    }
                    val startedAt = System.currentTimeMillis()
                    val pipeline = PreviewPipeline(source, controller.clock, onEvent)
                    val previewSession = PreviewSession(pipeline, source, hook)
                    // sessionRef is filled only now, after the StopHook holding it was created, so
                    // the hook can reach the session it belongs to.
                    sessionRef.element = previewSession
                    controller.current = previewSession
                    // Playback runs on a new "torvetro-onizleme" thread; the locked block then
                    // returns the duration and frame size right after starting it.
                    controller.startThread.invoke(
                        "torvetro-onizleme",
                        PreviewWorker(
                            controller, previewSession, player, onDone, pipeline, position, hook,
                            startedAt, priority, onEvent, source
                        )
                    )
                    val video = source as VideoSource
                    return@synchronized PreviewStarted(video.durationMs, video.width, video.height)
                }
            } while (owner.get() == null)
            PreviewFailed("mesgul")
        }
        when (result) {
            is PreviewFailed -> sendError(request.code, result.reason)
            is PreviewStarted -> send(
                tamam(request.code).put("sureMs", result.durationMs).put("genislik", result.width)
                    .put("yukseklik", result.height)
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // Events that arrived while the reply was pending are sent in order; pushEvent still drops
        // them if the session closed in the meantime.
        ready.element = true
        while (true) {
            val event = queue.poll() ?: return
            pushEvent(event.toJson())
        }
    }

    /**
     * Deletes clips by code, replies with processed and skipped counts, then emits "klipSilindi"
     * events. A code counts only when it is valid and its "durum" file exists.
     */
    fun deleteClips(request: ItemList) {
        val deleted = ArrayList<String>()
        var count = 0
        for (code in request.entries) {
            val repository = kaynak as ClipRepository
            val removed = synchronized(repository) {
                // The clip's files and its cover, info, hash and proof cache entries are cleared
                // together under the repository lock.
                if (!ClipKeys.isValid(code) || !repository.storage.klipDosyasi(code, "durum").isFile) {
                    false
                } else {
                    repository.storage.delete(code)
                    repository.coverCache.remove(code)
                    repository.infoCache.remove(code)
                    repository.hashCache.remove(code)
                    repository.proofCache.remove(code)
                    true
                }
            }
            if (!removed) {
                continue
            }
            val table = handles
            // Handle ids for the clip are collected under the table lock and released after it,
            // since releaseHandle cancels the reads and removes each handle.
            val handleIds: List<Int> = synchronized(table) {
                table.openHandles.values.filter { it.code == code }.map { it.id }
            }
            for (handleId in handleIds) {
                releaseHandle(handleId)
            }
            count++
            deleted.add(code)
        }
        send(tamam(request.code).put("islenen", count).put("atlanan", request.entries.size - count))
        for (code in deleted) {
            eventSink.invoke(JSONObject().put("e", "klipSilindi").put("kod", code).put("neden", "kullanici"))
        }
    }

    /** Closes handle [handleId] as releaseHandle does, under the name the block hash job calls. */
    fun releaseTicket(handleId: Int) = releaseHandle(handleId)

    /**
     * Cancels each range read whose readIds entry points at the handle, through the sender, then
     * removes the handle from the table.
     */
    fun releaseHandle(handleId: Int) {
        val reads = readIds.filterValues { it == handleId }
        for (readId in reads.keys.toList()) {
            sender.cancel(readId)
        }
        handles.remove(handleId)
    }

    companion object {
        @JvmStatic
        fun tamam(i: Int): JSONObject {
            return JSONObject().put("i", i).put("ok", true)
        }
    }
}
