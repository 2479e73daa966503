/*
 * Gathers one Measurement from several sources and decides from it whether the connection counts
 * as restricted. collectMeasurement first waits for the gauge status JSON (skipped on DiLink 5),
 * then reads connectivity state and system properties. It merges the table fields in with copy and
 * runs isEligible on the merged result. Finally it posts a compact summary from toLogString,
 * stores the verdict in VeriKullanimi under a lock and forwards it to TrafficMonitorCheck. Each
 * external read is wrapped in runCatching, so a failure becomes a null field instead of an
 * exception.
 */
package app.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.gosterge.GaugeAssistController
import org.json.JSONObject
import java.util.regex.Pattern
import kotlin.math.floor

object MeasurementCollector {
    /**
     * Takılı sayılma koşulu: apn2 "false", beyaz liste "1", yönetici kısıtlı, policy=1 veya
     * tanı kodunun 4. hanesi '2'.
     */
    fun isEligible(measurement: Measurement): Boolean {
        // A null apn2 gives false here, and the match ignores case, so "FALSE" also counts.
        val apn2Acik = measurement.apn2.equals("false", ignoreCase = true)
        // A null policy, meaning the table was not read, counts as unrestricted.
        val policyKisitli = measurement.policy == 1
        // Tanı kodu "kod=" ve ardından 6 karakter ise 4. karakter '2' kısıtı gösterir.
        val kodKisitli = measurement.kodTani?.let { p ->
            p.substringAfter("kod=").takeIf { p.startsWith("kod=") && it.length == 6 }
        }?.let { it[3] == '2' } == true
        // Any single condition is enough, and null flags count as false. Example: kodTani
        // "kod=1032ab" leaves the suffix "1032ab", which has length 6 and '2' at index 3, so the
        // result is true. "kod=10320" has a 5-character suffix and adds nothing.
        return apn2Acik || measurement.beyazListe == "1" || measurement.adminKisitli == true || policyKisitli ||
            kodKisitli
    }

    /**
     * Ölçümü toplar: ağ doğrulaması ve varsayılan rota ConnectivityManager'dan, sistem ayarları
     * persist.sys.* özelliklerinden, UID policy/rules/state ve kısıt bayrakları (DiLink 5 değilse)
     * gösterge tablosundan okunur. Özet telemetriye gönderilir, sonuç kaydedilir.
     */
    suspend fun collectMeasurement(
        context: Context,
        reason: String,
        gucGozlemi: Double?,
        eskiBeyazListeDurumu: Boolean?
    ): Measurement {
        // Read once so the same value decides both the table wait and the final suggestion step.
        val dilink5 = Dilink5Yukleyici.dilink5Mi
        // DiLink 5'te tablo beklenmez.
        val tablo = if (dilink5) null else runCatching {
            // Any exception from awaitStatus leaves tablo null, so policy, rules, state and the
            // three table flags stay null.
            GaugeAssistController.awaitStatus(20_000)
        }.getOrNull()

        val cm = runCatching { context.getSystemService(ConnectivityManager::class.java) }.getOrNull()
        val network = runCatching { cm?.activeNetwork }.getOrNull()
        // With no ConnectivityManager or no active network, dogrulandi and varsayilanRota are null
        // rather than false.
        val dogrulandi = if (network != null && cm != null) runCatching {
            cm.getNetworkCapabilities(network)?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            )
        }.getOrNull() else null
        // True when any route of the active link is a default route; missing link properties give
        // null.
        val varsayilanRota = if (network != null && cm != null) runCatching {
            cm.getLinkProperties(network)?.routes?.any { it.isDefaultRoute }
        }.getOrNull() else null

        // Fields that need the table start as null and are filled by the copy below. genelInternet
        // comes from the caller, and kodTani from VeriKullanimi.bekleyenSonuc.
        var measurement = Measurement(
            gucGozlemi = gucGozlemi,
            genelInternet = eskiBeyazListeDurumu,
            dogrulandi = dogrulandi,
            varsayilanRota = varsayilanRota,
            apn2 = getSystemProperty("persist.sys.apn2.state"),
            apn3 = getSystemProperty("sys.apn3.control"),
            beyazListe = getSystemProperty("persist.sys.white_enable"),
            tarayici = getSystemProperty("persist.sys.brower_status"),
            bulutKapali = getSystemProperty("persist.sys.cloud_disable"),
            policy = null,
            rules = null,
            state = null,
            adminKisitli = null,
            tmKurulu = null,
            tmSahip = null,
            kodTani = VeriKullanimi.bekleyenSonuc
        )

        tablo?.let { obj ->
            val satirlar = obj.optJSONArray("uidSatirlari")?.let { arr ->
                (0 until arr.length()).map { arr.optString(it) }
            } ?: emptyList()
            // policy falls back to 0 when the uidSatirlari key exists but no line holds policy=N,
            // and to null when the key is absent; rules and state have no fallback. Example:
            // ["uid=1000 rules=4"] gives policy 0, rules 4 and state null.
            measurement = measurement.copy(
                policy = MeasurementCollector.findIntValue("policy", satirlar) ?: if (obj.has("uidSatirlari")) 0 else null,
                rules = MeasurementCollector.findIntValue("rules", satirlar),
                state = MeasurementCollector.findIntValue("state", satirlar),
                adminKisitli = optBooleanOrNull(obj, "adminKisitli"),
                tmKurulu = optBooleanOrNull(obj, "tmKurulu"),
                tmSahip = optBooleanOrNull(obj, "tmSahip")
            )
        }

        // Evaluated only after the merge, so the table fields take part in the decision.
        val bandaTakili = MeasurementCollector.isEligible(measurement)

        // Ölçüm özetini telemetri olayı olarak gönder.
        runCatching {
            // The caller's reason travels as the hash. A failed upload is ignored and does not
            // stop the steps that follow.
            RecognitionUploader.postEvent("ag.takili", "uygulama", "uyari", hash = reason, zarfMesaj = MeasurementCollector.toLogString(measurement))
        }

        // Son ölçüm zamanını ve sonucu kayda yaz.
        runCatching {
            // Locking VeriKullanimi keeps the read-copy-write of anlik and its save together
            // against other code that locks the same object.
            synchronized(VeriKullanimi) {
                // Uses the stored baglam, not the context parameter. If baglam is null, nothing is
                // updated or saved.
                VeriKullanimi.baglam?.let { ctx ->
                    VeriKullanimi.anlik = VeriKullanimi.anlik.copy(
                        stallMs = System.currentTimeMillis(),
                        bydThrottling = bandaTakili
                    )
                    // A preferences failure is caught on its own, so the in-memory anlik update
                    // made just above stays in place.
                    runCatching {
                        ctx.getSharedPreferences("sim_veri", Context.MODE_PRIVATE).edit()
                            .putString("durum", VeriKullanimi.usageStatusToJson(VeriKullanimi.anlik).toString())
                            .apply()
                    }
                }
            }
        }

        // DiLink 5 dışında sonuç öneri denetimine iletilir.
        if (!dilink5) runCatching { TrafficMonitorCheck.maybeShowSuggestion(context, bandaTakili) }
        // Returns the merged measurement whether or not the telemetry or storage steps failed.
        return measurement
    }

    /**
     * Calls SystemProperties.get(String) through reflection. A failed lookup or a non-String
     * result gives null, and so does a blank value after trimming.
     */
    fun getSystemProperty(name: String): String? {
        return runCatching {
            val cls = Class.forName("android.os.SystemProperties")
            cls.getMethod("get", String::class.java).invoke(null, name) as? String
        }.getOrNull()?.trim()?.takeIf { it.isNotEmpty() }
    }

    /** Ölçümün tek satırlık özeti. */
    fun toLogString(measurement: Measurement): String {
        // Whole numbers drop the fraction: 3.0 prints as "3", while 2.5 stays "2.5".
        val guc = measurement.gucGozlemi?.let { if (it == floor(it)) it.toInt().toString() else it.toString() } ?: "-"
        val genelInternet = MeasurementCollector.booleanToFlag(measurement.genelInternet)
        val dogrulandi = MeasurementCollector.booleanToFlag(measurement.dogrulandi)
        val varsayilanRota = MeasurementCollector.booleanToFlag(measurement.varsayilanRota)
        val apn2 = MeasurementCollector.sanitizeField(measurement.apn2)
        val apn3 = MeasurementCollector.sanitizeField(measurement.apn3)
        val beyazListe = MeasurementCollector.sanitizeField(measurement.beyazListe)
        val tarayici = MeasurementCollector.sanitizeField(measurement.tarayici)
        val bulutKapali = MeasurementCollector.sanitizeField(measurement.bulutKapali)
        val policy = measurement.policy?.toString() ?: "-"
        val rules = measurement.rules?.toString() ?: "-"
        val state = measurement.state?.toString() ?: "-"
        val adminKisitli = MeasurementCollector.booleanToFlag(measurement.adminKisitli)
        val tmKurulu = MeasurementCollector.booleanToFlag(measurement.tmKurulu)
        val tmSahip = MeasurementCollector.booleanToFlag(measurement.tmSahip)
        // kodTani is printed whole, without the 14-character cut that sanitizeField applies.
        val kod = measurement.kodTani ?: "kod=-"
        // Recomputes the rule from the measurement itself, so kes is always 1 or 0 and matches
        // isEligible.
        val kes = MeasurementCollector.booleanToFlag(MeasurementCollector.isEligible(measurement))
        return "g=$guc gi=$genelInternet v=$dogrulandi r=$varsayilanRota a2=$apn2 a3=$apn3 " +
                "w=$beyazListe br=$tarayici cd=$bulutKapali pol=$policy rul=$rules st=$state " +
                "adm=$adminKisitli tm=$tmKurulu sh=$tmSahip $kod kes=$kes"
    }

    fun booleanToFlag(b: Boolean?): String = when (b) {
        true -> "1"
        false -> "0"
        null -> "-"
    }

    fun sanitizeField(value: String?): String {
        // Trims, then keeps at most 14 characters: "  restricted_mode_on " becomes
        // "restricted_mod", and null or blank becomes "-".
        return value?.trim()?.take(14)?.takeIf { it.isNotEmpty() } ?: "-"
    }

    /**
     * UID satırlarında `anahtar=sayı` biçimindeki ilk tamsayı değerini bulur; bulunamazsa null.
     */
    fun findIntValue(key: String, uidSatirlari: List<String>): Int? {
        // \b stops a match inside a longer word: "uid policy=1" matches, but "app_policy=1" does
        // not, because '_' is a word character. key is placed into the pattern without escaping.
        val re = Pattern.compile("\\b$key=(-?\\d+)")
        for (satir in uidSatirlari) {
            // Only the first match in each line is tried, and lines are scanned in order.
            re.matcher(satir).takeIf { it.find() }?.let { match ->
                val raw = match.group(1) ?: return@let
                // A value too large for Int, such as policy=99999999999, fails toIntOrNull, and
                // the search moves on to the next line. A successful parse returns from
                // findIntValue at once.
                raw.toIntOrNull()?.let { return it }
            }
        }
        return null
    }

    /** Anahtar yoksa veya değeri null ise null döndüren optBoolean. */
    fun optBooleanOrNull(o: JSONObject, key: String): Boolean? {
        // The has check is needed because optBoolean alone gives false for a missing key. Any
        // value that is neither a boolean nor a "true"/"false" string still yields false, not
        // null.
        if (!o.has(key) || o.isNull(key)) return null
        return o.optBoolean(key)
    }
}
