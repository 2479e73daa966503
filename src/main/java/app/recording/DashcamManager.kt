package app.recording

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import android.os.SystemClock
import app.kayit.RecordingHelper
import app.lazy.AppUtils
import app.support.DeviceStateCache
import app.torvetro.arac.lisans.LisansYoneticisi
import app.trip.ReadingCache
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import recording.KayitYoneticisi
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the dashcam settings (kept in the "dashcam" preferences) and the last reported status.
 */
object DashcamManager {
    @JvmField
    val instance: DashcamManager = this

    /** The recordings store for [context] (ConfigHolder.createScheduler), as MediaScanTask and InitSettingsCoroutine read it. */
    @JvmStatic
    fun createScheduler(context: Context): ItemStore = ConfigHolder.createScheduler(context)

    @JvmStatic
    fun get(): DashcamManager = this

    private val settingsState = MutableStateFlow(RecordingSettings())

    @JvmField
    val settings: StateFlow<RecordingSettings> = settingsState.asStateFlow()

    /** The settings now in force; the settings-change predicates compare their target with it. */
    @JvmStatic
    fun resolveQuality(): RecordingSettings = settings.value

    @JvmField
    val defaultSettingsFlow: StateFlow<RecordingSettings> = settings

    /** The settings as the route editor reads them: its camera is [RecordingSettings.code]. */
    val config: StateFlow<RecordingSettings> get() = settings

    private val statusState = MutableStateFlow(DashcamStatus("kapali", 0L, "", RecordingSettings().quotaMb))

    @JvmField
    val statusFlow: StateFlow<DashcamStatus> = statusState.asStateFlow()

    @JvmField
    val status: StateFlow<DashcamStatus> = statusFlow

    @Volatile
    @JvmField
    var lastCheckMs = 0L

    @Volatile
    @JvmField
    var failCount = 0

    @Volatile
    @JvmField
    var audioFailureCount = 0

    @Volatile
    private var loaded = false

    /** Reads the stored settings once (the Application's start does it first, before anyone reads [settings]). */
    @Synchronized
    fun ensureLoaded(context: Context) {
        if (loaded) return
        val p = context.getSharedPreferences("dashcam", 0)
        val d = RecordingSettings()
        settingsState.value = RecordingSettings(
            mode = p.getString("mod", d.mode) ?: d.mode,
            source = p.getString("kaynak", d.source) ?: d.source,
            quotaMb = p.getInt("kotaMb", d.quotaMb),
            quality = p.getString("kalite", d.quality) ?: d.quality,
            soundEnabled = p.getBoolean("ses", d.soundEnabled),
            conditionMask = if (p.contains("kosulMaske")) p.getInt("kosulMaske", 0) else null,
            parkHighPerformance = p.getBoolean("parktaYuksek", d.parkHighPerformance),
            antiShake = p.getBoolean("kasmaKoruma", d.antiShake),
            clipSeconds = p.getInt("parcaSn", d.clipSeconds),
            storage = p.getString("depolama", d.storage) ?: d.storage,
            bydLimited = p.getBoolean("bydSinir", d.bydLimited),
            bydLimitMb = p.getInt("bydSinirMb", d.bydLimitMb),
            bydApp = if (p.contains("bydUygulama")) p.getBoolean("bydUygulama", false) else null,
            cardOnly = p.getBoolean("yalnizKart", d.cardOnly)
        ).normalized()
        loaded = true
    }

    /** Normalizes and stores the settings; unless [silent], the change is marked for the cloud. */
    @JvmStatic
    fun saveSettings(context: Context, newSettings: RecordingSettings, silent: Boolean) {
        ensureLoaded(context)
        val s = newSettings.normalized()
        if (s == settingsState.value) return
        val e = context.getSharedPreferences("dashcam", 0).edit()
            .putString("mod", s.mode).putString("kaynak", s.source).putInt("kotaMb", s.quotaMb)
            .putString("kalite", s.quality).putBoolean("ses", s.soundEnabled)
            .putBoolean("parktaYuksek", s.parkHighPerformance).putBoolean("kasmaKoruma", s.antiShake)
            .putInt("parcaSn", s.clipSeconds).putString("depolama", s.storage)
            .putBoolean("bydSinir", s.bydLimited).putInt("bydSinirMb", s.bydLimitMb)
            .putBoolean("yalnizKart", s.cardOnly)
        s.conditionMask?.let { e.putInt("kosulMaske", it) } ?: e.remove("kosulMaske")
        s.bydApp?.let { e.putBoolean("bydUygulama", it) } ?: e.remove("bydUygulama")
        e.apply()
        settingsState.value = s
        if (!silent) {
            context.applicationContext.getSharedPreferences("torvetro", 0).edit()
                .putLong("tercihDegistirmeMs", System.currentTimeMillis())
                .putBoolean("tercihBekliyor", true)
                .apply()
        }
    }

    /**
     * True when the last car reading shows the power off (a level outside 1..4, the range
     * CarSnapshot.isActive counts as on); with no reading the vehicle does not count as off.
     */
    @JvmStatic
    fun isVehicleOff(): Boolean {
        val level = ReadingCache.snapshot.value?.readValue("bodywork.getPowerLevel") ?: return false
        return level.toInt() !in 1..4
    }

    /**
     * Top of the dashcam loop: waits until the recording status lets it record ([recordBlock], reported as the
     * status meanwhile), opens the source on the shared camera session and records it segment by segment through
     * the encoder (EncoderPipeline, clipSeconds long, sound with it when chosen) while the settings stay the same
     * and nothing blocks it; it returns when they change or a block comes, so the watchdog starts it again. A
     * segment that ends otherwise (no frames, no room, an encoder or writer failure) fails the loop with its reason.
     * The session's end (SessionEndCoroutine) releases the camera and the wake lock that the recorder's tick
     * (RecordingTick, once a minute) holds, and reports the last status.
     */
    suspend fun recordLoop(context: Context) {
        ensureLoaded(context)
        while (true) {
            val code = recordBlock(context, settings.value) ?: break
            if (statusState.value.code != code) logEventDefault(code, settings.value, System.currentTimeMillis())
            delay(1_000L)
        }
        val s = settings.value
        val wakeLock = context.getSystemService(PowerManager::class.java)
            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "torvetro:kayit")
        val startElapsed = SystemClock.elapsedRealtime()
        val handle = Ref.ObjectRef<CameraHandle?>()
        val reason = Ref.ObjectRef<String>().apply { element = "bekliyor" }
        val failed = Ref.BooleanRef()
        val error = Ref.ObjectRef<String>().apply { element = "" }
        val stats = RuntimeStats(null, true, s.soundEnabled)
        try {
            handle.element = CameraManager2.openFeed(context, s.source, "kayit")
            val storage = CardGuard(context, s)
            val tickAt = Ref.LongRef()
            val tick = RecordingTick(Ref.LongRef(), wakeLock, tickAt, true, s, stats)
            // Once a second from the encode loop: the recorder's heartbeat, and the tick once a minute.
            val onTick: (Any?, Any?) -> Any? = { _, now ->
                KayitYoneticisi.durum.value = KayitYoneticisi.Durum(now as Long)
                if (now - tickAt.element >= 60_000L) tick(tickAt.element, now)
            }
            while (settings.value == s && recordBlock(context, s) == null) {
                reason.element = EncoderPipeline(
                    s, handle.element!!, storage, context, { if (settings.value != s || recordBlock(context, s) != null) "bekliyor" else null }, stats,
                    RecordingHelper(6, 0), onTick,
                ).run()
                if (reason.element != "sure" && reason.element != "bekliyor") throw IllegalStateException(reason.element)
            }
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                failed.element = true
                error.element = AppUtils.errorCode(e)
                failCount++
            }
            throw e
        } finally {
            withContext(NonCancellable) {
                SessionEndCoroutine(
                    handle, wakeLock, Ref.IntRef(), context, startElapsed, reason, failed, error, s,
                    StorageLocator.storageStateFlow.value, stats,
                )
            }
        }
    }

    /**
     * Why the dashcam may not record now, as CameraConfig.resolveStatus gives it ("kapali", "lisans", "izin",
     * "kaynakYok", "sicak", or the condition's "bekliyor" / "veriYok" on the car's gear, speed and power readings);
     * null when it may.
     */
    fun recordBlock(context: Context, s: RecordingSettings): String? {
        val car = ReadingCache.snapshot.value
        return CameraConfig.resolveStatus(
            s, car?.gearboxAutoMode()?.code, car?.readValue("speed.getCurrentSpeed"),
            car?.measureTimes?.get("gearbox.getGearboxAutoModeType"), car?.measureTimes?.get("speed.getCurrentSpeed"),
            System.currentTimeMillis(), LisansYoneticisi.durum.value.type.isActive(),
            context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED,
            s.source.isNotEmpty(), DeviceStateCache.isThermallyThrottled(context),
            car?.readValue("bodywork.getPowerLevel"), car?.measureTimes?.get("bodywork.getPowerLevel"),
        )
    }

    @JvmStatic
    fun recordEvent(event: DashcamStatus) {
        statusState.value = event
    }

    @JvmStatic
    fun logEvent(code: String, s: RecordingSettings, usedBytes: Long, error: String) {
        recordEvent(DashcamStatus(code, System.currentTimeMillis(), s.source, s.quotaMb, usedBytes, error))
    }

    @JvmStatic
    fun logEventDefault(code: String, s: RecordingSettings, timeMs: Long) {
        recordEvent(DashcamStatus(code, timeMs, s.source, s.quotaMb, statusState.value.usedBytes))
    }

    /** Kayıt depoları, kökün mutlak yoluna göre; erişim DashcamManager üzerinde kilitli. */
    @JvmField
    val cacheMap: MutableMap<File, RecordingStore> = HashMap()

    /** Bir kök için yeni depo; [primary] varsayılan (dahili) kökün deposu. */
    @JvmStatic
    fun createStore(context: Context, root: File, primary: Boolean): RecordingStore = RecordingStore(root.absoluteFile, primary)

    /** Varsayılan kökün (StorageLocator.getInternalRoot) deposu. */
    @JvmStatic
    fun getDefaultStorage(context: Context): RecordingStore = synchronized(this) {
        val root = StorageLocator.getInternalRoot(context).absoluteFile
        cacheMap.getOrPut(root) { createStore(context, root, true) }
    }

    /**
     * Varsayılan depo önce, ardından var olan diğer kayıt köklerinin depoları (dahili dizin ve
     * önbellekteki klasörler, app.trip.RecordingStore.listRecordingRoots ile aynı adaylar).
     */
    @JvmStatic
    fun listStorages(context: Context): List<RecordingStore> {
        val primary = getDefaultStorage(context)
        val others = (listOf(StorageLocator.internalDir(context)) + StorageLocator.cachedFolders)
            .map { it.absoluteFile }.filter { it != primary.rootDir && it.isDirectory }.distinct()
        return listOf(primary) + synchronized(this) { others.map { r -> cacheMap.getOrPut(r) { createStore(context, r, false) } } }
    }

    /** Clears stale records in every recording store (orphan meta files, leftover parts); the number of files removed. */
    fun cleanStaleRecords(context: Context): Int = listStorages(context).sumOf { it.removeOrphans() }

    /**
     * The manual mark ("kk.isaretle"): while the dashcam is recording, every recording store keeps the
     * parts around now under an "elle" window (one clip length before and after now, so the part being
     * written is kept too). False when nothing is recording.
     */
    @JvmStatic
    fun runCleanup(context: Context): Boolean {
        ensureLoaded(context)
        if (statusState.value.code != "kaydediyor") return false
        val s = settings.value
        val now = System.currentTimeMillis()
        val span = s.clipSeconds * 1000L
        for (store in listStorages(context)) {
            store.recordWindow(now, now - span, now + span, null, null, s.source, "", "elle", emptyList<Any?>())
        }
        return true
    }
}
