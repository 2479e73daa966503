package app.sync

import android.content.Context
import android.content.SharedPreferences
import app.input.localize
import app.telemetry.HttpResult
import app.trip.CarEvent
import app.trip.EventStore
import app.trip.SyncResult
import app.trip.Trip
import app.trip.TripMergeCache
import app.trip.TripRecordJson
import org.json.JSONArray
import app.torvetro.arac.byd.YetenekDeposu
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import java.io.IOException

/**
 * Bulut hesabı, araç bağlantısı ve onay durumu. Kalıcı bilgiler "torvetro_bulut" tercihlerinde
 * (anahtar, hesap, arac, onay, surum, acik, konum ...), bekleyen örnekler [queue] içinde durur.
 */
object CloudSync {
    @JvmField val instance: CloudSync = this

    lateinit var context: Context
    lateinit var p: SharedPreferences
    lateinit var queue: CloudQueue

    @Volatile var initialized = false

    /** Kuyrukta yalnız bu zamandan sonraki örnekler bekleyen sayılır. */
    @Volatile var lastDataMs = 0L

    /** Hesap işlemleri bu kilitle sıraya girer. */
    val eventChannel = Mutex()

    @JvmField val accountState = MutableStateFlow(
        CloudState(
            account = "", vehicleCode = "", consent = false, policyVersion = "", text = "", locationOn = false,
            message = "", pending = 0L, records = 0L, bytes = 0L, limitMb = 100, lost = 0L, lastSentAt = 0L,
            recordingEnabled = false, busy = false, serverRecord = 0L, sessionOpen = false, pairingCode = "",
            pairingAddress = "", emailRequired = false,
        ),
    )
    @JvmField val stateHolder: StateFlow<CloudState> = accountState.asStateFlow()

    @Synchronized
    fun init(context: Context) {
        if (initialized) return
        this.context = context.applicationContext
        p = this.context.getSharedPreferences("torvetro_bulut", Context.MODE_PRIVATE)
        queue = CloudQueue(this.context)
        initialized = true
        // The account handover's state (a car on another account, a pending request) starts with the cloud.
        DevirManager.init(this.context)
        publishStatus(null)
    }

    @JvmStatic fun getKey(): String = p.getString("anahtar", "").orEmpty()

    fun getCarCode(): String = p.getString("arac", "").orEmpty()

    /** Kuyruk satırlarının sahibi: hesap ve onay kodu; biri yoksa null. */
    fun getAccountId(): ProbeApproval? {
        val hesap = p.getString("hesap", "").orEmpty()
        val onay = p.getString("onay", "").orEmpty()
        return if (hesap.isBlank() || onay.isBlank()) null else ProbeApproval(hesap, onay)
    }

    /** Anahtar ve araç kodu; biri yoksa null. */
    fun getKeyPair(): Pair<String, String>? {
        val anahtar = getKey()
        val arac = getCarCode()
        return if (anahtar.isBlank() || arac.isBlank()) null else anahtar to arac
    }

    /** Anahtar ve hesap; biri yoksa null. */
    fun currentSession(): Pair<String, String>? {
        val anahtar = getKey()
        val hesap = p.getString("hesap", "").orEmpty()
        return if (anahtar.isBlank() || hesap.isBlank()) null else anahtar to hesap
    }

    /** Veri paylaşımı açık ve onay kodu kayıtlı. */
    @JvmStatic fun isActive(): Boolean = initialized && p.getBoolean("acik", false) && getAccountId() != null

    /** Tercihlerden ve kuyruktan durumu yeniden okur; [metin] null ise önceki metin kalır. */
    fun publishStatus(metin: String?) {
        if (!initialized) return
        val (kayit, bayt) = queue.stats()
        val bekleyen = getAccountId()?.let { queue.countPending(lastDataMs, it.p, it.v) } ?: 0
        accountState.update {
            it.copy(
                account = p.getString("hesap", "").orEmpty(),
                vehicleCode = getCarCode(),
                consent = p.getBoolean("acik", false),
                text = metin ?: it.text,
                locationOn = p.getBoolean("konum", false),
                pending = bekleyen.toLong(),
                records = kayit.toLong(),
                bytes = bayt,
                limitMb = p.getInt("limitMb", 100),
                sessionOpen = getKey().isNotBlank(),
            )
        }
    }

    /** Metin anahtarlarını çevirip durum metni yapar. */
    fun publishStatus(anahtarlar: List<String>) = publishStatus(anahtarlar.joinToString(" ") { localize(it) })

    /** Kuyruğu seçilen bellek sınırına (limitMb) indirir. */
    fun trimCache() = queue.trim(p.getInt("limitMb", 100) * 1024L * 1024L)

    /** Hatadan gösterilecek durum metni ve olay ayrıntısı. */
    fun buildErrorState(e: Exception, info: HttpResult): Pair<String, String?> = when (e) {
        is ApiException -> e.message to info.errorCode
        is IOException -> localize("bm.baglantiYok") to info.errorCode
        else -> localize("bm.baglantiYok") to (e.message ?: info.errorCode)
    }

    /**
     * Veri paylaşımını kapatır. [neden] verilirse sunucuya geri alma bildirimi bekler ve ilk neden
     * saklanır.
     */
    fun stopTracking(neden: String?) {
        val duzen = p.edit().putBoolean("acik", false)
        if (neden != null) {
            duzen.putBoolean("geriAlBekliyor", true)
            if (!p.contains("geriAlNeden")) duzen.putString("geriAlNeden", neden)
        }
        duzen.apply()
    }

    /** Olayları hesabın bulut kuyruğuna "olay" satırları olarak ekler; hesap yoksa eklenmez. */
    fun queueEvents(olaylar: List<CarEvent>) {
        val kimlik = getAccountId() ?: return
        for (olay in olaylar) queue.enqueueMeasurement(kimlik.p, kimlik.v, EventStore.eventToJson(olay), "olay")
    }

    val prefs: SharedPreferences get() = p

    @JvmField val state: StateFlow<CloudState> = stateHolder

    /** Set to true by the menu entries that ask for the dashboard settings to open. */
    @JvmField val dashboardSettings = MutableStateFlow(false)

    /** Set to true by the drawer entries that raise the cloud banner; cleared when the dashboard settings open instead. */
    @JvmField val bannerFlow = MutableStateFlow(false)

    /** Konum paylaşımı seçili mi ("konum"). */
    fun isLocationEnabled(): Boolean = p.getBoolean("konum", false)

    fun getSession(): Pair<String, String>? = currentSession()

    /** Örneği [tur] türüyle hesabın kuyruğuna ekler; hesap veya onay yoksa eklenmez. */
    fun send(tur: String, json: JSONObject) {
        val kimlik = getAccountId() ?: return
        queue.enqueueMeasurement(kimlik.p, kimlik.v, json, tur)
    }

    /** CloudSyncUndo's [sendUndoRequest] as the static its suspension frame (ModeContinuation) calls. */
    @JvmStatic
    @JvmName("sendUndoRequest")
    suspend fun sendUndoRequestStatic(zorla: Boolean) = sendUndoRequest(zorla)

    /** Sends the pending queue rows without forcing ([flushNow] false); the number sent. */
    @JvmStatic
    suspend fun flushPending(): Int = flushNow(false)

    /**
     * Relinks the car (Bulut/AracBagla) when the capability summary no longer matches the one stored
     * at the last link ("profilOzeti"); nothing without a session key and car code.
     */
    @JvmStatic
    suspend fun syncProfileSummary() {
        if (getKeyPair() == null) return
        val ozet = YetenekDeposu.bulutOzeti().toString()
        if (ozet == p.getString("profilOzeti", null)) return
        connectVehicle()
    }

    /** Queues [json] as a measurement sample ("olcum") and sends the pending rows; the number sent. */
    suspend fun uploadSample(json: JSONObject): Int {
        send("olcum", json)
        return flushNow(false)
    }

    /** One sync pass: a waiting undo, the profile summary, the pending rows, then the cache limit. */
    suspend fun runCycle(): Int {
        if (!initialized) return 0
        retryUndo()
        syncProfileSummary()
        val gonderilen = flushNow(false)
        trimCache()
        return gonderilen
    }

    /** Runs [runCycle] once a minute while sharing is on, until the calling coroutine is cancelled. */
    suspend fun monitorLoop() {
        while (true) {
            if (isActive()) runCycle()
            delay(60_000L)
        }
    }

    /**
     * Re-reads the account state ([fetchAccountStatus]) whenever nothing was sent for 15 minutes,
     * so an open session stays in use; checks once a minute until cancelled.
     */
    suspend fun keepAliveLoop() {
        var sonOkuma = 0L
        while (true) {
            val simdi = System.currentTimeMillis()
            val sonTemas = maxOf(sonOkuma, accountState.value.lastSentAt)
            if (initialized && getKey().isNotBlank() && simdi - sonTemas >= 15 * 60_000L) {
                fetchAccountStatus()
                sonOkuma = simdi
            }
            delay(60_000L)
        }
    }

    /**
     * Sends the records of [kayitlar], one record kind per key ("yolculuk", "sarj" ...) holding a
     * JSON array of records, each kind through [TripRecordSender] for this car with the session key.
     * False without key and car code or when a kind is refused; true when every kind was taken.
     */
    suspend fun sendTrips(kayitlar: JSONObject): Boolean {
        val (anahtar, arac) = getKeyPair() ?: return false
        val keys = kayitlar.keys()
        while (keys.hasNext()) {
            val tur = keys.next()
            val dizi = kayitlar.optJSONArray(tur) ?: continue
            val liste = (0 until dizi.length()).mapNotNull { dizi.optJSONObject(it) }
            if (liste.isEmpty()) continue
            if (!TripRecordSender(tur, arac, anahtar).gonder(liste)) return false
        }
        return true
    }

    /**
     * Sends one trip as a "yolculuk" record: its compact summary (TripRecordJson) under "veri" and,
     * when given, the driven [rota] points under "rota". False without key and car code or when refused.
     */
    suspend fun attachRoute(trip: Trip, rota: JSONArray?): Boolean {
        val (anahtar, arac) = getKeyPair() ?: return false
        val veri = JSONArray(TripRecordJson.summariesToJson(listOf(trip))).getJSONObject(0)
        val kayit = JSONObject()
            .put("baslangicMs", trip.baslangicMs)
            .put("bitisMs", trip.bitisMs)
            .put("veri", veri)
        if (rota != null) kayit.put("rota", rota)
        return TripRecordSender("yolculuk", arac, anahtar).gonder(listOf(kayit))
    }

    /**
     * Reads the car's trip merges from the cloud ("Bulut/YolculukBirlesimleri") into TripMergeCache;
     * [kaynak] names the caller in the merge event. HATA without key and car code.
     */
    suspend fun fetchAndMergeTrips(kaynak: String): SyncResult {
        val (anahtar, arac) = getKeyPair() ?: return SyncResult.HATA
        return TripMergeCache.fetchMerges(context, "Bulut/YolculukBirlesimleri?aracKod=$arac", null, anahtar, kaynak)
    }

    /** Sends one charging session [rapor] as a "sarj" record; false without key and car code or when refused. */
    suspend fun sendChargingReport(rapor: JSONObject): Boolean {
        val (anahtar, arac) = getKeyPair() ?: return false
        return receipttGonder("sarj", arac, anahtar, listOf(rapor))
    }
}
