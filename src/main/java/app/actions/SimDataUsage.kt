/*
 * Keeps the latest SIM mobile data usage and the SIM data package status in one shared snapshot,
 * anlik, and persists it. refreshDataUsage is meant to be called repeatedly, and each of its two
 * stages has its own timer. It reads this month's per-app bytes and today's and this month's
 * device bytes from NetworkStatsManager at most every 15 minutes. When internet is up, it posts
 * the ICCID, VIN and region to a package server every six hours, or every hour after a failure.
 * Each stage replaces anlik with a copy and posts an event, and the snapshot is saved as JSON only
 * when it changed; loadUsageStatus reads that JSON back.
 */
package app.actions

import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Process
import android.os.SystemClock
import android.telephony.TelephonyManager
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.BydBaglami
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.servis.TorvetroServisi
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.connection.RealCall
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.HashMap
import java.util.Random
import javax.net.ssl.SSLException
import kotlin.math.max

/**
 * Wall-clock intervals: 15 minutes between usage reads, one hour between package retries after an
 * error, and six hours between package checks otherwise.
 */
private const val USAGE_POLL_MS = 15 * 60_000L
private const val PACKAGE_RETRY_MS = 60 * 60_000L
private const val PACKAGE_POLL_MS = 6 * 60 * 60_000L
/**
 * Shared preferences file and key that hold the snapshot JSON; refreshDataUsage writes it and
 * loadUsageStatus reads it.
 */
private const val SIM_USAGE_CACHE_PREFS = "sim_veri"
private const val SIM_CACHE_KEY = "durum"

object VeriKullanimi {
    /**
     * Set to the diagnosis code of the latest package reply that carried one; nothing in this
     * object clears it.
     */
    @Volatile
    @JvmField
    var bekleyenSonuc: String? = null

    /**
     * Context used by isUsageAccessMissing and reportUsageAccess; while it is null, the first
     * returns false and the second does nothing.
     */
    @Volatile
    @JvmField
    var baglam: Context? = null

    @JvmField
    var izlemeIsi: Job? = null

    /**
     * Wall-clock time of the last package attempt; 0 forces an attempt on the next refresh that
     * sees internet.
     */
    @Volatile
    @JvmField
    var sonPaketKontrolMs: Long = 0L

    @Volatile
    @JvmField
    var kayitliDurum: UsageStatus? = null

    @Volatile
    @JvmField
    var sonOlcumMs: Long = 0L

    /**
     * sonIzinKontrolMs and izinYok form a permission cache timed in elapsed realtime, not wall
     * clock.
     */
    @Volatile
    @JvmField
    var sonIzinKontrolMs: Long = 0L

    @Volatile
    @JvmField
    var izinYok: Boolean = false

    /**
     * Wall-clock time of the last usage read; reportUsageAccess zeroes it once access is granted
     * so the next refresh reads at once.
     */
    @Volatile
    @JvmField
    var sonKullanimKontrolMs: Long = 0L

    /**
     * Last usage outcome reported, so the event fires only when the outcome changes.
     */
    @Volatile
    @JvmField
    var sonKullanimDurum: String? = null

    /**
     * Replaced as a whole through copy and never changed in place, so a reader sees one consistent
     * snapshot.
     */
    @Volatile
    @JvmField
    var anlik: UsageStatus = UsageStatus()

    @JvmStatic
    fun refreshDataUsage(servisi: TorvetroServisi) {
        // Taken before either stage runs; data-class equality at the end decides whether
        // preferences are rewritten.
        val onceki = VeriKullanimi.anlik
        val simdi = System.currentTimeMillis()
        // The second clause re-reads if the clock went backwards, which would otherwise block
        // reads until it caught up. Example: last read 10:00, now 10:14 gives 14 minutes, so the
        // read is skipped; at 10:15 it runs.
        if (simdi - VeriKullanimi.sonKullanimKontrolMs >= USAGE_POLL_MS || simdi < VeriKullanimi.sonKullanimKontrolMs) {
            // The timer is stamped before reading, so a failed read also waits a full interval.
            VeriKullanimi.sonKullanimKontrolMs = simdi
            val izinVar = hasUsageAccess(servisi)
            val okunan = if (izinVar) {
                runCatching {
                    if (!hasUsageAccess(servisi)) return@runCatching null
                    val ns = servisi.getSystemService(NetworkStatsManager::class.java) ?: return@runCatching null
                    val imsi = getImsi(servisi) ?: return@runCatching null
                    // Midnight today and midnight on the first of the month, in the default time
                    // zone, bound the daily and monthly totals.
                    val gunBaslangic = Calendar.getInstance().apply {
                        timeInMillis = simdi
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis
                    val ayBaslangic = Calendar.getInstance().apply {
                        timeInMillis = simdi
                        set(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis
                    val uidBytes = HashMap<Int, Long>()
                    // A failing per-app query still leaves the device totals readable.
                    runCatching {
                        ns.querySummary(
                            ConnectivityManager.TYPE_MOBILE,
                            imsi,
                            ayBaslangic,
                            simdi,
                        ).use { stats ->
                            val bucket = NetworkStats.Bucket()
                            while (stats.hasNextBucket()) {
                                stats.getNextBucket(bucket)
                                val uid = bucket.getUid()
                                // Buckets for one UID are summed with negative counters clamped to
                                // 0. Example: buckets of 100 rx + 50 tx and 20 rx + (−5) tx give
                                // 170.
                                val toplam = (uidBytes[uid] ?: 0L) + max(0L, bucket.rxBytes) + max(0L, bucket.txBytes)
                                uidBytes[uid] = toplam
                            }
                        }
                    }
                    // The device totals come from their own queries; a null summary counts as 0,
                    // but an exception here makes the whole read null.
                    UsageStats(
                        applications = aggregateByApp(uidBytes, PackageLookup(servisi.packageManager, 0)),
                        dailyBytes = ns.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, imsi, gunBaslangic, simdi)
                            ?.let { max(0L, it.rxBytes) + max(0L, it.txBytes) } ?: 0L,
                        monthBytes = ns.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, imsi, ayBaslangic, simdi)
                            ?.let { max(0L, it.rxBytes) + max(0L, it.txBytes) } ?: 0L,
                    )
                }.getOrNull()
            } else {
                null
            }
            // After a failed read, the old bytes, apps and usageMs are kept and only permission is
            // refreshed. permission is "var" whenever access was granted, even when the read
            // failed.
            VeriKullanimi.anlik = VeriKullanimi.anlik.copy(
                permission = if (okunan != null) "var" else if (izinVar) "var" else "yok",
                usageMs = if (okunan != null) simdi else VeriKullanimi.anlik.usageMs,
                todayBytes = okunan?.dailyBytes ?: VeriKullanimi.anlik.todayBytes,
                monthBytes = okunan?.monthBytes ?: VeriKullanimi.anlik.monthBytes,
                apps = okunan?.applications ?: VeriKullanimi.anlik.apps,
            )
            // "tamam" means the read worked, "okunamadi" means access was held but the read
            // failed, and "izinYok" means there was no access.
            val kullanimDurum = when {
                okunan != null -> "tamam"
                izinVar -> "okunamadi"
                else -> "izinYok"
            }
            if (kullanimDurum != VeriKullanimi.sonKullanimDurum) {
                VeriKullanimi.sonKullanimDurum = kullanimDurum
                RecognitionUploader.postEvent("ag.veriKullanimi", "uygulama", if (okunan != null) "bilgi" else "uyari", hash = kullanimDurum)
            }
        }
        // A null internet state counts as offline, so the package check is skipped.
        val internetVar = WifiTracker.stateCollector.value.internetConnected == true
        // An error newer than the last successful read shortens the wait to one hour.
        val paketAraligi = if (VeriKullanimi.anlik.packageErrorMs > VeriKullanimi.anlik.packageReadMs) PACKAGE_RETRY_MS else PACKAGE_POLL_MS
        if (internetVar && (VeriKullanimi.sonPaketKontrolMs == 0L
                || simdi - VeriKullanimi.sonPaketKontrolMs >= paketAraligi
                || simdi < VeriKullanimi.sonPaketKontrolMs)
        ) {
            VeriKullanimi.sonPaketKontrolMs = simdi
            val basla = System.currentTimeMillis()
            // The first non-empty of two ICCID properties is used; if both are empty, no request
            // is sent and the error is "iccidYok".
            val aktif = getSystemProperty("ril.csim.iccid")
                .takeIf(String::isNotEmpty)
                ?: getSystemProperty("persist.radio.iccid")

            val sonuc = if (aktif.isEmpty()) {
                PacketResult(error = "iccidYok")
            } else {
                // When the sim type property equals "iop_sim" in any case, the VIN is sent empty.
                val medyaIstemi = getSystemProperty("persist.sys.byd.sim_type")
                    .equals("iop_sim", ignoreCase = true)
                val operatorSifre = runCatching {
                    servisi.getSystemService(TelephonyManager::class.java)?.simOperator
                }.getOrNull()
                val manuelBolge = getSystemProperty("persist.sys.area_prefix").trim().ifEmpty { null }
                // Operator "90128" selects "eu-vdf"; any other operator uses the trimmed
                // persist.sys.area_prefix, and if that is blank the result is the "bolgeYok"
                // error.
                val bolge = when {
                    operatorSifre == "90128" -> "eu-vdf"
                    else -> manuelBolge
                }
                if (bolge == null) {
                    PacketResult(error = "bolgeYok")
                } else {
                    // The VIN is read from the BYD bodywork device through reflection.
                    val vin = if (medyaIstemi) "" else runCatching {
                        val sinif = Class.forName("android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
                        val factory = sinif.getMethod("getInstance", Context::class.java)
                        val uygulamaContext = BydBaglami(servisi.applicationContext)
                        val arac = factory.invoke(null, uygulamaContext)
                        listOf("getAutoVIN", "getRealAutoVIN")
                            .firstNotNullOfOrNull { methodName ->
                                runCatching { arac?.javaClass?.getMethod(methodName)?.invoke(arac) as? String }.getOrNull()
                                    ?.trim()
                                    ?.takeIf(String::isNotEmpty)
                            }
                    }.getOrNull().orEmpty()
                    try {
                        // If the JVM system property torvetro.simSunucu is set, it replaces the
                        // regional host; the service path is appended in both cases.
                        val uploadUrl = (System.getProperty("torvetro.simSunucu") ?: "https://networkflow-simcard-$bolge.byd.auto:8011") + "/httpsOpenServer/serviceProvide"
                        val govde = buildUsageRequest(
                            sequence = System.currentTimeMillis(),
                            vin = vin,
                            iccid = aktif,
                            nonce = Random().nextInt(899),
                        )
                        val istek = Request.Builder()
                            .url(uploadUrl)
                            .method("POST", govde.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType()))
                            .build()
                        // Runs synchronously on the calling thread; use closes the response on
                        // every return path.
                        RealCall(getTrustedClient(servisi), istek, false).execute().use { yanit ->
                            val durationMs = System.currentTimeMillis() - basla
                            // Any code outside 2xx becomes an error such as "http:503", and the
                            // region and time so far are kept.
                            if (yanit.code !in 200..299) {
                                return@use PacketResult(error = "http:${yanit.code}", region = bolge, durationMs = durationMs)
                            }
                            val govdeText = yanit.body?.string()
                                ?: return@use PacketResult(error = "yanit", region = bolge, durationMs = durationMs)
                            // parseStatus supplies packet, error and diagnosis code; the duration
                            // is measured again so it includes reading the body.
                            val durum = parseStatus(govdeText)
                            PacketResult(
                                packet = durum.packet,
                                error = durum.error,
                                region = bolge,
                                durationMs = System.currentTimeMillis() - basla,
                                diagnosisCode = durum.diagnosisCode,
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception, including one from building the request, maps to "tls"
                        // for SSLException and to "ag" otherwise.
                        val durationMs = System.currentTimeMillis() - basla
                        PacketResult(error = if (e is SSLException) "tls" else "ag", region = bolge, durationMs = durationMs)
                    }
                }
            }
            val olayZamani = System.currentTimeMillis()
            // A packet sets packageReadMs and pkg. Otherwise the error and its time are stored and
            // the old packet is kept; the retry interval above compares these two times.
            VeriKullanimi.anlik = sonuc.packet?.let {
                VeriKullanimi.anlik.copy(packageReadMs = olayZamani, pkg = it)
            } ?: VeriKullanimi.anlik.copy(packageErrorMs = olayZamani, packageError = sonuc.error)
            // Stored whether or not a packet came back.
            sonuc.diagnosisCode?.let { VeriKullanimi.bekleyenSonuc = it }
            // Posted after every attempt; hash is the error or "tamam", and the summary is cut to
            // 110 characters.
            RecognitionUploader.postEvent("ag.simPaketi", "uygulama", if (sonuc.packet != null) "bilgi" else "uyari", hash = sonuc.error ?: "tamam", zarfMesaj = "bolge=${sonuc.region ?: "-"} sure=${sonuc.durationMs}ms${sonuc.diagnosisCode?.let { " $it" }.orEmpty()}".take(110))
        }
        if (VeriKullanimi.anlik != onceki) {
            // Failures are ignored; apply writes in the background.
            runCatching {
                servisi.getSharedPreferences(SIM_USAGE_CACHE_PREFS, android.content.Context.MODE_PRIVATE)
                    .edit().putString(SIM_CACHE_KEY, usageStatusToJson(VeriKullanimi.anlik).toString()).apply()
            }
        }
    }

    /**
     * Returns null for an absent key or a JSON null, so a missing field stays distinct from 0.
     */
    @JvmStatic
    fun JSONObject.optionalLong(name: String): Long? =
        if (has(name) && !isNull(name)) optLong(name) else null

    // The result is cached for 30 seconds of elapsed realtime.
    @JvmStatic
    fun isUsageAccessMissing(): Boolean {
        // Access counts as present when there is no context or when Dilink5Yukleyici.dilink5Mi is
        // true.
        val girdi = VeriKullanimi.baglam ?: return false
        if (Dilink5Yukleyici.dilink5Mi) return false
        val simdi = SystemClock.elapsedRealtime()
        // 0 means never checked. Elapsed realtime only moves forward, so no backwards-clock case
        // is needed.
        if (VeriKullanimi.sonIzinKontrolMs == 0L || simdi - VeriKullanimi.sonIzinKontrolMs >= 30_000L) {
            VeriKullanimi.sonIzinKontrolMs = simdi
            VeriKullanimi.izinYok = !hasUsageAccess(girdi)
        }
        return VeriKullanimi.izinYok
    }

    @JvmStatic
    fun reportUsageAccess(durum: String) {
        val girdi = VeriKullanimi.baglam ?: return
        val izinVar = hasUsageAccess(girdi)
        // The level is "bilgi" only when durum is "tamam" and access is held. hash keeps the text
        // before the first colon, so "hata:zaman" gives "hata".
        RecognitionUploader.postEvent("yardimci.kullanimIzni", "yardimci", if (durum == "tamam" && izinVar) "bilgi" else "uyari", hash = durum.substringBefore(':'), zarfMesaj = "izin=$izinVar $durum".take(110))
        // Refreshes the isUsageAccessMissing cache and restarts its window.
        VeriKullanimi.izinYok = !izinVar
        VeriKullanimi.sonIzinKontrolMs = SystemClock.elapsedRealtime()
        if (izinVar) {
            VeriKullanimi.sonKullanimKontrolMs = 0L
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun usageStatusToJson(d: UsageStatus): JSONObject {
        // Keys are written only for meaningful values. Usage fields need usageMs > 0, package
        // fields need a read time and a packet, error fields need both a time and a message, and
        // stall fields need stallMs > 0.
        val json = JSONObject()
        d.permission?.let { json.put("izin", it) }
        if (d.usageMs > 0L) {
            json.put("kullanimMs", d.usageMs)
            d.todayBytes?.let { json.put("bugunBayt", it) }
            d.monthBytes?.let { json.put("ayBayt", it) }
            if (d.apps.isNotEmpty()) {
                val array = JSONArray()
                for (uygulama in d.apps) {
                    array.put(
                        JSONObject().put("paket", uygulama.packageName)
                            .put("ad", uygulama.label ?: JSONObject.NULL)
                            .put("bayt", uygulama.byteSize)
                    )
                }
                json.put("uygulamalar", array)
            }
        }
        if (d.packageReadMs > 0L) {
            val paket = d.pkg
            if (paket != null) {
                json.put("paketOkumaMs", d.packageReadMs)
                paket.totalBytes?.let { json.put("paketToplamBayt", it) }
                paket.usedBytes?.let { json.put("paketKullanilanBayt", it) }
                paket.remainingBytes?.let { json.put("paketKalanBayt", it) }
                paket.packageName?.let { json.put("paketAdi", it) }
                paket.bydTime?.let { json.put("paketBydZaman", it) }
            }
        }
        if (d.packageErrorMs > 0L) {
            d.packageError?.let { json.put("paketHataMs", d.packageErrorMs).put("paketHata", it) }
        }
        if (d.stallMs > 0L) {
            json.put("takilmaMs", d.stallMs)
            d.bydThrottling?.let { json.put("bydKesiyor", it) }
        }
        return json
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun loadUsageStatus(servisi: TorvetroServisi): UsageStatus? {
        // Returns null when nothing is saved; malformed JSON throws JSONException. Missing times
        // come back as 0.
        val kayit = servisi.getSharedPreferences(SIM_USAGE_CACHE_PREFS, android.content.Context.MODE_PRIVATE)
            .getString(SIM_CACHE_KEY, null) ?: return null
        val json = JSONObject(kayit)
        val paketOkumaMs = json.optionalLong("paketOkumaMs") ?: 0L
        // optString gives "" for a missing key, which is turned into null.
        val permission = json.optString("izin").ifEmpty { null }
        val usageMs = json.optionalLong("kullanimMs") ?: 0L
        val todayBytes = json.optionalLong("bugunBayt")
        val monthBytes = json.optionalLong("ayBayt")
        val array = json.optJSONArray("uygulamalar")
        val uygulamalar = if (array != null) {
            (0 until array.length()).mapNotNull { index ->
                array.optJSONObject(index)?.let { uygulama ->
                    AppInfo(
                        packageName = uygulama.optString("paket"),
                        label = uygulama.optString("ad").takeIf { !uygulama.isNull("ad") && it.isNotEmpty() },
                        byteSize = uygulama.optLong("bayt"),
                    )
                }
            }
        } else {
            emptyList()
        }
        // The packet is rebuilt only when a read time was saved, as usageStatusToJson writes it.
        val paket = if (paketOkumaMs > 0L) {
            DataPacket(
                json.optionalLong("paketToplamBayt"),
                json.optionalLong("paketKullanilanBayt"),
                json.optionalLong("paketKalanBayt"),
                json.optString("paketAdi").ifEmpty { null },
                json.optString("paketBydZaman").ifEmpty { null },
            )
        } else {
            null
        }
        val packageErrorMs = json.optionalLong("paketHataMs") ?: 0L
        val packageError = json.optString("paketHata").ifEmpty { null }
        val stallMs = json.optionalLong("takilmaMs") ?: 0L
        // null when the key is absent or null, otherwise the stored boolean.
        val bydThrottling = if (json.has("bydKesiyor") && !json.isNull("bydKesiyor")) json.optBoolean("bydKesiyor") else null
        return UsageStatus(
            permission,
            usageMs,
            todayBytes,
            monthBytes,
            uygulamalar,
            paketOkumaMs,
            paket,
            packageErrorMs,
            packageError,
            stallMs,
            bydThrottling,
        )
    }

    /** Kullanım istatistiği izni (PACKAGE_USAGE_STATS) bu uygulamaya verildiyse true. */
    @JvmStatic
    fun hasUsageAccess(context: Context): Boolean = runCatching {
        val appOps = context.getSystemService(AppOpsManager::class.java) ?: return false
        // Only MODE_ALLOWED for this app's own UID counts; any other mode, or an exception, gives
        // false.
        appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
    }.getOrDefault(false)

    /** Etkin SIM'in abone kimliği; okunamazsa ya da boşsa null. */
    @JvmStatic
    fun getImsi(context: Context): String? = runCatching {
        // An exception, for example from a missing phone permission, gives null, and
        // refreshDataUsage then skips the read.
        context.getSystemService(TelephonyManager::class.java)?.subscriberId
    }.getOrNull()?.takeIf { it.isNotEmpty() }

    /** android.os.SystemProperties.get; yansıma hatası ya da metin dışı sonuç "" verir. */
    @JvmStatic
    fun getSystemProperty(name: String): String = runCatching {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as? String
    }.getOrNull().orEmpty()

    /**
     * UID başına baytları pakete çevirir ([PackageLookup] kip 0), aynı paketin baytlarını toplar ve
     * çoktan aza sıralar; pakete çözülemeyen UID'ler atlanır.
     */
    @JvmStatic
    fun aggregateByApp(uidBytes: Map<Int, Long>, lookup: PackageLookup): List<AppInfo> {
        // A LinkedHashMap keeps the order in which packages were first seen, and the stable sort
        // keeps that order for equal byte counts.
        val toplam = LinkedHashMap<String, AppInfo>()
        for ((uid, bayt) in uidBytes) {
            val (paket, ad) = lookup.appNameForUid(uid) ?: continue
            val onceki = toplam[paket]
            // Several UIDs mapping to one package are merged, keeping the first non-null label.
            // Example: 300 and 200 bytes for the same package give one entry of 500.
            toplam[paket] = AppInfo(paket, onceki?.label ?: ad, (onceki?.byteSize ?: 0L) + bayt)
        }
        return toplam.values.sortedByDescending { it.byteSize }
    }
}
