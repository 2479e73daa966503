package app.telemetry

import app.transfer.DeviceAuth
import android.content.Context
import app.actions.WifiTracker
import app.support.DiagnosticLog
import app.sync.ApiException
import app.sync.CloudSync
import app.sync.VehicleCloudClient
import app.torvetro.arac.lisans.LisansYoneticisi
import app.torvetro.arac.veri.AracKimligi
import java.io.File
import java.io.IOException
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject

/**
 * Tanı olaylarını, günlük tanı özetlerini ve parça parça tanı paketlerini buluta yükler.
 */
object RecognitionUploader {
    /** The object itself, as the Java suspension frames (ReadContinuation ...) read it. */
    @JvmField val instance: RecognitionUploader = this

    @Volatile var reporter: DiagnosticsReporter? = null
    @Volatile var appContext: Context? = null
    @Volatile var client: Analytics? = null
    @Volatile var bundleCache: CacheManager? = null
    @Volatile var scanner: LineSource? = null

    val kapsam = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Conflated channels merge repeated signals into one wake-up, and trySend never fails for lack
     * of capacity.
     */
    val eventSignal = Channel<Unit>(Channel.CONFLATED)
    val summarySignal = Channel<Unit>(Channel.CONFLATED)
    val packetSignal = Channel<Unit>(Channel.CONFLATED)
    val summaryRequests = RequestCounter()
    val summarySchedule = SummarySchedule(SecureRandom())
    val executor: ScheduledExecutorService by lazy {
        // The daemon thread does not keep the process alive. Its name is checked in
        // shutdownExecutor.
        Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "torvetro-tani").apply { isDaemon = true }
        }
    }

    // ana ekranın son Destek Numarası
    val mainState = MutableStateFlow<String?>(null)
    val mainStateFlow: StateFlow<String?> = mainState.asStateFlow()

    // "yardimci" adımının son Destek Numarası
    val helperState = MutableStateFlow<String?>(null)
    val helperStateFlow: StateFlow<String?> = helperState.asStateFlow()

    // paketi kalıcı olarak reddedilmiş sayan HTTP kodları
    val permanentFailureCodes = setOf(400, 403, 409, 410, 413, 422)

    /** Paket sinyalini ya da 60 sn'yi bekler, ardından paket parçalarını yükler. */
    suspend fun runPacketLoop() {
        while (true) {
            // withTimeoutOrNull returns null on timeout, so the loop runs at least every 60 s even
            // without a signal.
            withTimeoutOrNull(60_000L) { packetSignal.receive() }
            try {
                uploadPacket()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // hata döngüyü durdurmaz
            }
        }
    }

    /** [runPacketLoop] as the static its suspension frame (ReadContinuation) calls. */
    @JvmStatic
    suspend fun runPollLoop() = runPacketLoop()

    /** [runEventLoop] as the static its suspension frame (FlagContinuation) calls. */
    @JvmStatic
    suspend fun runUploadLoop(reporter: DiagnosticsReporter) = runEventLoop(reporter)

    /** [runSummaryLoop] as the static its suspension frame (WriteContinuation) calls. */
    @JvmStatic
    suspend fun runStatusLoop(summary: Analytics) = runSummaryLoop(summary)

    /** [postJson] under the name its suspension frame (UploadContinuation) calls. */
    suspend fun postWithRetry(path: String, auth: DeviceAuth, timeoutMs: Int, includeAll: Boolean, bodyFactory: () -> JSONObject) =
        postJson(path, auth, timeoutMs, includeAll, bodyFactory)

    /** Olay sinyalini ya da 15 sn'yi bekler; bekleyen olay varsa gönderir. */
    suspend fun runEventLoop(reporter: DiagnosticsReporter) {
        while (true) {
            withTimeoutOrNull(15_000L) { eventSignal.receive() }
            try {
                if (reporter.active) {
                    uploadEvents(reporter)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // hata döngüyü durdurmaz
            }
        }
    }

    /** Özet sinyalini ya da 30 sn'yi bekler; özetleri kaydedip gönderir. */
    suspend fun runSummaryLoop(summary: Analytics) {
        try {
            summary.load()
        } catch (e: Exception) {
            // ilk hazırlık hatası döngüyü engellemez
        }
        while (true) {
            withTimeoutOrNull(30_000L) { summarySignal.receive() }
            try {
                val ctx = appContext
                if (ctx != null) {
                    DiagnosticLog.recordSystemStatus(ctx)
                }
                val source = scanner
                if (source != null) {
                    reporter?.enqueue({ source.snapshot() }, null, true)
                }
                summary.flush(120_000L)
                uploadSummary(summary)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // hata döngüyü durdurmaz
            }
        }
    }

    fun currentNetworkState(): NetworkInfo {
        val gd = WifiTracker.stateCollector.value
        val typeStr = when (gd.networkType) {
            "mobil" -> "mobil"; "wifi" -> "wifi"; "yok" -> "yok"; else -> "bilinmiyor"
        }
        // A null internetVerified counts as ready. Only an explicit false, or no network, does
        // not.
        val ready = gd.networkType != "yok" && gd.internetConnected != false
        return NetworkInfo(typeStr, gd.metered, ready)
    }

    /** Yürütücüdeki işlerin bitmesini en çok [timeoutMs] bekler, sonra kaynakları kapatır. */
    fun shutdownExecutor(timeoutMs: Long) {
        // Nothing is shut down while reporter is null.
        if (reporter == null) return
        try {
            val yurut: ExecutorService = executor
            val kaynak = scanner
            val taban = client
            // Waiting on the executor from its own thread would only block until the timeout,
            // because the single worker cannot run the marker task while it is busy. The empty
            // task works as a barrier: once it runs, every task submitted before it has finished.
            if (Thread.currentThread().name != "torvetro-tani" && timeoutMs > 0) {
                try { yurut.submit(Runnable { }).get(timeoutMs, TimeUnit.MILLISECONDS) } catch (e: Throwable) {}
            }
            if (kaynak != null) try { kaynak.close() } catch (e: Throwable) {}
            if (taban != null) {
                taban.load()
                taban.flush(0L)
            }
        } catch (e: Throwable) {}
    }

    fun clearMainState() { mainState.value = null }

    fun reportSendError(r: DiagnosticsReporter, e: Exception) {
        val a = ErrorMapper.fromThrowable("", e)
        // 600_000 ms is 10 minutes.
        r.recordEvent("tani.gonderimHata", "tani", "uyari", a.httpCode, a.errorCode, minimumEpochMs = 600_000L)
    }

    fun reportError(
        kod: String, adim: String, e: Throwable,
        gmId: String? = null, hash: String? = null, supportCode: Boolean = false, pin: Long = 0L,
    ) {
        val mapped = ErrorMapper.fromThrowable("", e)
        postEvent(kod, adim, "hata", mapped.httpCode, mapped.errorCode, gmId, hash, null, supportCode, pin)
    }

    /** Sunucunun paket isteğini kabul ederse paket yüklemesini tetikler. */
    fun handleConfigResponse(json: JSONObject?) {
        if (json == null) return
        // An exception from accept counts as not accepted.
        val accepted = runCatching {
            val d = bundleCache
            d != null && d.accept(json)
        }.getOrDefault(false)
        // An accepted request wakes the packet loop early instead of waiting up to 60 s.
        if (accepted) packetSignal.trySend(Unit)
    }

    fun loadLicenseInfo(context: Context): DeviceAuth {
        val (sunucu, cihaz) = CloudSync.getKeyPair() ?: Pair("", "")
        val kapanis = runCatching { LisansYoneticisi.bulutBelgesi(context) }.getOrDefault("")
        val parmakIzi = runCatching { LisansYoneticisi.parmakIzi(context) }.getOrDefault("")
        return DeviceAuth(sunucu, cihaz, kapanis, parmakIzi)
    }

    /** İstek gövdesine araç kodunu ve/veya lisans belgesini ekler. */
    fun buildRequestBody(
        bodyFactory: () -> JSONObject,
        auth: DeviceAuth,
        includeAll: Boolean,
        hasToken: Boolean,
    ): JSONObject {
        val govde = bodyFactory()
        val aracKod = auth.vehicleCode
        val belge = auth.licenseDocument
        if (includeAll) {
            if (!aracKod.isBlank()) govde.put("aracKod", aracKod)
            if (!belge.isBlank()) govde.put("lisansBelge", belge)
        } else if (hasToken) {
            if (!aracKod.isBlank()) govde.put("aracKod", aracKod)
        } else {
            // Without a token the licence document is always added, even when blank.
            govde.put("lisansBelge", belge)
        }
        return govde
    }

    fun postEvent(
        kod: String, adim: String, sonuc: String, httpKod: Int? = null,
        hataKodu: String? = null, gmId: String? = null, hash: String? = null, zarfMesaj: String? = null,
        supportCode: Boolean = false, pin: Long = 0L, drainOnError: Boolean? = null,
    ): String? {
        val r = reporter ?: return null
        val rv = r.recordEvent(
            kod = kod, adim = adim, sonuc = sonuc, httpCode = httpKod,
            reason = hataKodu, origin = gmId, details = hash, note = zarfMesaj,
            withPairingCode = supportCode, minimumEpochMs = pin, modelSelected = drainOnError,
        ) ?: return null
        if (rv.result == "hata") {
            r.enqueue({ }, null, true)
        }
        if (supportCode && rv.supportCode != null) {
            (if (adim == "yardimci") helperState else mainState).value = rv.supportCode
        }
        return rv.supportCode
    }

    /**
     * [postEvent] for a result that may be missing: a missing result is sent as "bilgi", as
     * undefined results are.
     */
    @JvmName("postEventOrInfo")
    fun postEvent(
        kod: String, adim: String, sonuc: String?, httpKod: Int? = null,
        hataKodu: String? = null, gmId: String? = null, hash: String? = null, zarfMesaj: String? = null,
        supportCode: Boolean = false, pin: Long = 0L, drainOnError: Boolean? = null,
    ): String? = postEvent(kod, adim, sonuc ?: "bilgi", httpKod, hataKodu, gmId, hash, zarfMesaj, supportCode, pin, drainOnError)

    /** Tanımsız sonuçlar "bilgi" olarak gönderilir. */
    fun sendInfoEvent(kod: String, sonuc: String) {
        val r = reporter ?: return
        // Results outside VALID_RESULTS are sent as "bilgi", and errors from reporting are
        // dropped.
        try { r.reportInternal(LogSanitizer.sanitizeOrUnknown(kod), if (sonuc in DiagnosticEvent.statuses) sonuc else "bilgi") }
        catch (e: Exception) {}
    }

    fun reportSocketJump() {
        sendInfoEvent("sarj.soketZiplama", "bilgi")
    }

    /** Bekleyen tanı paketinin parçalarını sırayla gönderir; en çok 40 adım. */
    suspend fun uploadPacket() {
        val store = bundleCache ?: return
        val ctx = appContext ?: return
        // The store is loaded under its own lock, and that lock also guards each step below.
        val hasPacket = synchronized(store) {
            store.load()
            store.current != null
        }
        if (!hasPacket) return
        store.prepare()
        var preparedAgain = false
        var attempt = 0
        val maxAttempts = 40
        while (true) {
            if (attempt >= maxAttempts) return
            val net = currentNetworkState()
            if (!net.internetAvailable) return
            val auth = loadLicenseInfo(ctx)
            if (!auth.isUsable()) return
            // A measured link or a mobile link counts as metered.
            val metered = net.measured == true || net.network == "mobil"
            val step = synchronized(store) {
                try {
                    store.load()
                    val packet = store.current
                    val now = System.currentTimeMillis()
                    if (packet == null) return@synchronized NoPacket
                    // bir haftadan eski paket atılır
                    if (now - packet.createdAt > 604_800_000L) {
                        store.discard("suresiDoldu")
                        return@synchronized NoPacket
                    }
                    if (!packet.ready) {
                        // A write within the last 5_000 ms means the packet is still being
                        // written.
                        if (now < packet.lastWriteAt + 5_000L) return@synchronized PacketWait("bitisBekleniyor")
                        if (store.backoff.isActive(now)) return@synchronized PacketWait("geriCekilme")
                        return@synchronized PacketWait("hazirlaniyor")
                    }
                    if (store.backoff.isActive(now)) return@synchronized PacketWait("geriCekilme")
                    // büyük paket ölçülü bağlantıda en çok bir gün Wi-Fi bekler
                    if (packet.totalBytes > store.wifiThreshold && metered) {
                        val waited = now - packet.readyAt
                        // A negative wait, where readyAt lies after now, does not hold the packet
                        // back. After 86_400_000 ms (one day) the packet is sent over a metered
                        // link anyway.
                        if (waited in 0L until 86_400_000L) {
                            // The flag is saved so the Wi-Fi wait is logged once per packet, not
                            // on every pass.
                            if (!packet.wifiWaitLogged) {
                                packet.wifiWaitLogged = true
                                store.save()
                                store.log.record("wifiBekle", "bilgi", "bayt=" + packet.totalBytes)
                            }
                            return@synchronized PacketWait("wifi")
                        }
                    }
                    val file = File(File(store.dir, packet.id), packet.chunkIndex.toString() + ".gz")
                    // A missing chunk file marks the packet not ready. The "hazirlaniyor" result
                    // then leads to one prepare call below.
                    if (!file.isFile) {
                        packet.ready = false
                        store.save()
                        store.log.record("parcaYok", "uyari", "parca=" + packet.chunkIndex)
                        return@synchronized PacketWait("hazirlaniyor")
                    }
                    val id = packet.id
                    val index = packet.chunkIndex
                    val count = packet.chunkSizes.size
                    val data = Base64.getEncoder().encodeToString(file.readBytes())
                    val sizes = packet.chunkSizes
                    val current = packet.chunkIndex
                    // An out-of-range index gives size 0 instead of throwing.
                    val size = if (current >= 0 && current < sizes.size) sizes[current] else 0
                    PacketChunk(id, data, index, count, size)
                } catch (e: Exception) {
                    PacketWait("hata")
                }
            }
            when (step) {
                is PacketChunk -> {
                    try {
                        postJson("Bulut/TaniPaket", auth, 60_000, true) { step.toJson() }
                        // The chunk index advances only after the post succeeds, so a failed chunk
                        // is sent again on the next run.
                        store.onChunkSent(step.index, step.packetId)
                    } catch (e: ApiException) {
                        // Codes in permanentFailureCodes are reported as permanent. Any other
                        // code, and any IOException, is reported as retryable.
                        store.onUploadFailed(permanentFailureCodes.contains(e.code), e.code)
                        return
                    } catch (e: IOException) {
                        store.onUploadFailed(false, null)
                        return
                    }
                }
                is PacketWait -> {
                    // hazırlanmakta olan paket yalnız bir kez yeniden hazırlanır
                    if (step.reason != "hazirlaniyor" || preparedAgain) return
                    preparedAgain = true
                    store.prepare()
                }
                NoPacket -> return
            }
            // Sent chunks and the single re-prepare both count toward the 40-step cap.
            attempt++
        }
    }

    /** Politika izin verirse kuyruktaki olayları toplu gönderir. */
    suspend fun uploadEvents(reporter: DiagnosticsReporter) {
        val ctx = appContext ?: return
        val auth = loadLicenseInfo(ctx)
        val licensed = auth.isUsable()
        val batch: EventBatch? = try {
            val now = System.currentTimeMillis()
            val net = runCatching { reporter.sessionSupplier() }
                .getOrDefault(NetworkInfo("bilinmiyor", null, true))
            val log = reporter.store
            // This is the epoch day number, for example now = 172_800_000 gives day 2. floorDiv
            // keeps times before the epoch on the earlier day.
            val today = Math.floorDiv(now, 86_400_000L)
            val sentToday = synchronized(log) {
                log.loadState()
                // A counter stored for another day counts as 0 sent today.
                if (log.day == today) log.dayBytes else 0L
            }
            val (size, hasErrors, urgent) = synchronized(reporter.store) {
                val count = synchronized(log) {
                    log.loadState()
                    log.seqs.size
                }
                val errors = reporter.store.hasErrors()
                val urgentNow = reporter.store.hasNotable()
                reporter.active = count > 0
                Triple(count, errors, urgentNow)
            }
            if (reporter.sendPolicy.shouldSend(now, size, net.internetAvailable, licensed, hasErrors, sentToday, urgent)) {
                val list = synchronized(reporter.store) {
                    reporter.store.unsentEvents().also { reporter.active = it.isNotEmpty() }
                }
                val anyError = list.any { it.result == "hata" }
                // The policy is checked again with the batch actually taken, because takeBatch may
                // return fewer events or a different error mix than the first count suggested.
                if (reporter.sendPolicy.shouldSend(now, list.size, net.internetAvailable, licensed, anyError, sentToday, urgent)) {
                    EventBatch(list)
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        if (batch == null) return
        val array = JSONArray()
        for (event in batch.events) {
            array.put(event.toJson())
        }
        try {
            val (response, bytes) = postJson("Bulut/Tani", auth, 10_000, false) { JSONObject().put("olaylar", array) }
            handleConfigResponse(reporter.handleSuccess(batch, bytes, response.optJSONObject("model")))
        } catch (e: ApiException) {
            // A 400 marks the batch rejected. Every other failure goes to onSendFailed.
            if (e.code == 400) {
                reporter.handleResponse(batch, 0L)
            } else {
                reporter.markActivity()
            }
            reportSendError(reporter, e)
        } catch (e: IOException) {
            reporter.markActivity()
            reportSendError(reporter, e)
        }
    }

    /**
     * Gövdeyi gönderir; belirteçle gelen 401'de lisans belgesiyle bir kez daha dener.
     * Yanıtla birlikte gönderilen gövdenin bayt sayısını döndürür.
     */
    suspend fun postJson(
        path: String,
        auth: DeviceAuth,
        timeoutMs: Int,
        includeAll: Boolean,
        bodyFactory: () -> JSONObject,
    ): Pair<JSONObject, Long> {
        val tokenBlank = auth.token.isBlank()
        val hasToken = !tokenBlank
        var body = buildRequestBody(bodyFactory, auth, includeAll, hasToken)
        val response: JSONObject = try {
            VehicleCloudClient.requestWithDefaults(path, body, if (!tokenBlank) auth.token else "", timeout = timeoutMs, attempts = 1)
        } catch (e: ApiException) {
            // Only a 401 on a request that carried a token is retried, and only when a licence
            // document exists. The retry drops the token, so the body carries the licence document
            // instead.
            if (e.code != 401 || !hasToken || auth.licenseDocument.isBlank()) throw e
            body = buildRequestBody(bodyFactory, auth, includeAll, false)
            VehicleCloudClient.requestWithDefaults(path, body, "", timeout = timeoutMs, attempts = 1)
        }
        // This counts the UTF-8 bytes of the body that was actually sent, which is the retried
        // body after a 401. Bytes are counted rather than characters, so non-ASCII text counts as
        // more than one each.
        val bytes = body.toString().toByteArray(Charsets.UTF_8)
        return Pair(response, bytes.size.toLong())
    }

    /** Geçmiş günlerin gönderilmemiş özetlerini ya da istenen son özeti gönderir. */
    suspend fun uploadSummary(summary: Analytics) {
        val ctx = appContext ?: return
        val r = reporter ?: return
        val auth = loadLicenseInfo(ctx)
        val now = System.currentTimeMillis()
        val requestedValue = summaryRequests.requested.get()
        val requested: Long? = if (requestedValue <= summaryRequests.handled.get()) null else requestedValue
        val forced = requested != null
        val schedule = summarySchedule
        val hasPending = synchronized(summary) {
            val today = summary.dayKey(summary.clock())
            summary.entries.values.any { !it.sent && it.day != today }
        }
        val ready = currentNetworkState().internetAvailable
        val licensed = auth.isUsable()
        val due = synchronized(schedule) {
            val dayStart = schedule.dayStartOf(now)
            // her gün için 10 dakikaya kadar rastgele gecikme
            if (dayStart != schedule.dayStart) {
                schedule.dayStart = dayStart
                // The jitter is drawn once per day, from 0 to 599_999 ms.
                schedule.jitter = schedule.random.nextInt(600_000)
            }
            if (ready && licensed && (hasPending || forced) && !schedule.backoff.isActive(now)) {
                val last = schedule.lastSuccess
                // Long.MIN_VALUE means no success yet. A negative difference, such as after a
                // clock change, does not block the upload.
                if (last != Long.MIN_VALUE && now - last in 0L until 60_000L) {
                    false
                } else {
                    // A forced request skips the daily jitter, but it still needs network, a
                    // licence, no backoff and a 60 s gap since the last success.
                    forced || now - dayStart >= schedule.jitter
                }
            } else {
                false
            }
        }
        if (!due) return
        val keys = arrayListOf<Pair<Long?, Long?>>()
        val batch = synchronized(summary) {
            val today = summary.dayKey(summary.clock())
            val array = JSONArray()
            var totalLength = 0
            for (entry in summary.entries.values) {
                if (!entry.sent && entry.day != today) {
                    val json = entry.toJson()
                    val length = json.toString().length
                    // The first entry is always taken, even if it alone exceeds 204_800
                    // characters, so one oversized day cannot block every later day.
                    if (keys.isNotEmpty() && totalLength + length > 204_800) break
                    array.put(json)
                    keys.add(Pair(entry.day, entry.version))
                    totalLength += length
                    if (keys.size >= 48) break
                }
            }
            // A forced request with no unsent past day resends the most recent past day, even if
            // it was already sent.
            if (keys.isEmpty() && forced) {
                val latest = summary.entries.values.lastOrNull { it.day != today }
                if (latest != null) {
                    array.put(latest.toJson())
                    keys.add(Pair(latest.day, latest.version))
                }
            }
            SummaryBatch(keys, array)
        }
        // A forced request goes ahead even when no past day exists, posting an empty batch.
        if (keys.size == 0 && !forced) return
        // The vehicle id is cut to 32 characters. If it cannot be read, an empty id is used.
        val vehicleId = runCatching { AracKimligi.bilgi.value.modelName }.getOrDefault("").take(32)
        try {
            val (response, _) = postJson("Bulut/TaniOzet", auth, 15_000, true) { batch.toJson(vehicleId) }
            summary.markSent(batch)
            summary.flush(0L)
            summarySchedule.markSuccess(now)
            if (requested != null) {
                // Taking the max keeps handled from moving backwards if another caller already
                // recorded a larger request.
                summaryRequests.handled.accumulateAndGet(requested) { current, candidate -> maxOf(current, candidate) }
            }
            val model = response.optJSONObject("model")
            handleConfigResponse(model?.optJSONObject("istek"))
        } catch (e: ApiException) {
            synchronized(summarySchedule) { summarySchedule.backoff.record(now) }
            if (requested != null) {
                val code = e.code
                // kalıcı istemci hatasında istek karşılanmış sayılır
                if (code in 400..499 && code != 404 && code != 408 && code != 429) {
                    summaryRequests.handled.accumulateAndGet(requested) { current, candidate -> maxOf(current, candidate) }
                }
            }
            // 3_600_000 ms is one hour.
            r.recordEvent("tani.ozetHata", "tani", "uyari", httpCode = e.code, minimumEpochMs = 3_600_000L)
        } catch (e: IOException) {
            synchronized(summarySchedule) { summarySchedule.backoff.record(now) }
            r.recordEvent("tani.ozetHata", "tani", "uyari", reason = e.javaClass.simpleName, minimumEpochMs = 3_600_000L)
        }
    }
}
