/*
 * Holds the automation signal catalog and scenario templates, loaded from bundled JSON assets, and
 * resolves trigger strings against them. loadCatalogs runs parseSignals, which replaces both the
 * templates and the code-to-signal map. Only if signals loaded does it append template history
 * through parseTemplates. findSignal falls back to synthesized 0/1 key-state signals, and
 * parseTrigger splits a "kind:code[:state]" string and checks signal flags before building a
 * Trigger. Writers are synchronized and fields volatile, so readers see whole replaced
 * collections.
 */
package app.automation

import android.content.Context
import app.support.DiagnosticLog
import java.io.IOException
import kotlin.math.abs
import org.json.JSONException
import org.json.JSONObject

internal object SignalCatalog {

    /**
     * Replaced wholesale by parseSignals; an empty map is what loadCatalogs treats as not yet
     * loaded.
     */
    @Volatile
    private var signalsByCode: Map<String, Signal> = emptyMap()

    @Volatile
    var templates: List<ScenarioSource> = emptyList()
        private set

    val operators: Set<String> = setOf("alt", "enFazla", "esit", "esitDegil", "enAz", "ust")
    val equalityOperators: Set<String> = setOf("esit", "esitDegil")

    /** Kodu çöz: katalogda yoksa, serbest durumlu kanal kodları (anahtar) için sentez. */
    fun findSignal(code: String): Signal? {
        signalsByCode[code]?.let { return it }
        // Catalog entries take precedence over synthesized key signals; a code found in neither
        // gives null.
        if (code !in ActiveSession.keyStateNames) return null
        // Anahtar kanalları: 0/1 durum.
        return Signal(
            code,
            group = "baglanti",
            cached = false,
            unit = "",
            states = setOf(0, 1),
            fresh = 3,
            eventOnly = code == "anahtarKullanilmadi"
        )
    }

    /**
     * Matches the "yukari:code" and "asagi:code" forms, which parseTrigger accepts only for cached
     * signals.
     */
    fun isDirectionalRef(ad: String): Boolean = ad.startsWith("yukari:") || ad.startsWith("asagi:")

    /**
     * An unknown operator gives null rather than false, so callers can tell the two apart; both
     * equality operators allow a 1e-9 tolerance, so 0.1 + 0.2 counts as equal to 0.3.
     */
    fun compareValue(operator: String, value: Double, target: Double): Boolean? = when (operator) {
        "esit" -> abs(value - target) < 1e-9
        "esitDegil" -> abs(value - target) >= 1e-9
        "ust" -> value > target
        "enAz" -> value >= target
        "alt" -> value < target
        "enFazla" -> value <= target
        else -> null
    }

    /** Uygulamaya paketli sinyal kataloğunu okur. */
    @Throws(IOException::class)
    fun readSignalsJson(context: Context): String = context.assets.open("otomasyon-sinyalleri.json")
        .bufferedReader(Charsets.UTF_8).use { it.readText() }

    fun parseTrigger(ad: String): Trigger? {
        // For example, "gecis:kapi:1" splits into three parts with the signal code second; a
        // missing code or unknown signal returns null.
        val p = ad.split(':')
        val sinyal = findSignal(p.getOrNull(1) ?: return null) ?: return null
        val daldi = sinyal.eventOnly
        val onbellek = sinyal.cached
        // A "gecis" trigger needs exactly three parts on a non-cached, non-event signal, and its
        // state must be in the signal's state set. "yukari" and "asagi" need a cached signal.
        // "degisti" is rejected only for a cached signal that is neither event-only nor marked
        // change.
        return when (p[0]) {
            "gecis" -> {
                if (p.size != 3 || onbellek || daldi) return null
                val d = p[2].toIntOrNull()
                if (d == null || d !in sinyal.states) null else Trigger("gecis", sinyal, d)
            }
            "yukari", "asagi" -> if (p.size == 2 && onbellek) Trigger(p[0], sinyal, null) else null
            "degisti" -> if (p.size != 2 || (onbellek && !daldi && !sinyal.change)) null else Trigger("degisti", sinyal, null)
            else -> null
        }
    }

    /**
     * A null object becomes an empty map; LinkedHashMap keeps the JSON key order.
     */
    private fun JSONObject?.toStringMap(): Map<String, String> {
        if (this == null) return emptyMap()
        val out = LinkedHashMap<String, String>()
        keys().forEach { out[it] = getString(it) }
        return out
    }

    /** Şablon geçmişini okur: her şablonun önceki akışlarını listesinin sonuna ekler. */
    @Synchronized
    @Throws(JSONException::class)
    fun parseTemplates(json: String) {
        val root = JSONObject(json)
        // With no sablonlar object nothing changes; templates with no matching array are kept as
        // they are.
        val onceki = root.optJSONObject("sablonlar") ?: return
        templates = templates.map { t ->
            val yol = onceki.optJSONArray(t.code) ?: return@map t
            // History is appended to the existing list, so a second call with the same JSON adds
            // the entries again.
            t.copy(previous = t.previous + (0 until yol.length()).map { yol.getJSONObject(it) })
        }
    }

    @Synchronized
    @Throws(JSONException::class)
    fun parseSignals(json: String) {
        // Templates are assigned before sinyaller is read, so if that array is missing, the
        // exception leaves the new templates alongside the old signal map.
        val root = JSONObject(json)
        // Senaryo şablonları: sinyallerden önce okunur.
        templates = root.optJSONArray("sablonlar")?.let { dizi ->
            (0 until dizi.length()).map { i ->
                val s = dizi.getJSONObject(i)
                ScenarioSource(
                    code = s.getString("kod"),
                    name = s.optJSONObject("ad").toStringMap(),
                    description = s.optJSONObject("aciklama").toStringMap(),
                    flow = s.getJSONObject("akis"),
                    previous = s.optJSONArray("onceki")?.let { yol ->
                        (0 until yol.length()).map { yol.getJSONObject(it) }
                    } ?: emptyList()
                )
            }
        } ?: emptyList()
        val dizi = root.getJSONArray("sinyaller")
        val yeni = (0 until dizi.length()).map { i ->
            val o = dizi.getJSONObject(i)
            // Only "sayi" signals are cached; their start and scale come from the first two aralik
            // items, or 0.0 when aralik is absent.
            val sayi = o.getString("tur") == "sayi"
            val aralik = o.optJSONArray("aralik")
            // Sayı kanalları serbest değer alır: durum kümesi boş kalır.
            Signal(
                code = o.getString("kod"),
                group = o.getString("grup"),
                cached = sayi,
                unit = o.optString("birim", ""),
                start = aralik?.getDouble(0) ?: 0.0,
                scale = aralik?.getDouble(1) ?: 0.0,
                states = if (sayi) emptySet() else buildSet {
                    // Non-numeric signals must list durumlar, each with an integer d; repeated
                    // states collapse in the set.
                    val durumlar = o.getJSONArray("durumlar")
                    for (j in 0 until durumlar.length()) {
                        add(durumlar.getJSONObject(j).getInt("d"))
                    }
                },
                fresh = o.optInt("tazelikSn", 30),
                eventOnly = o.optBoolean("olay", false),
                catalogVersion = o.optInt("surum", 4),
                writeOnlyForStep = o.optBoolean("yalnizAdim", false),
                change = o.optBoolean("degisim", false)
            )
        }
        // If codes repeat, associateBy keeps the last entry.
        signalsByCode = yeni.associateBy { it.code }
    }

    /** Katalog zaten yüklüyse dokunmaz. */
    @Synchronized
    fun loadCatalogs(context: Context) {
        // A failed or empty load leaves the map empty, so the next call tries again.
        if (signalsByCode.isNotEmpty()) return
        runCatching { parseSignals(readSignalsJson(context)) }
            .onFailure { DiagnosticLog.olayEkle("sinyalKatalogu", it.javaClass.simpleName) }
        // Şablon geçmişi yalnızca sinyal kataloğu yüklendiyse okunur.
        if (signalsByCode.isNotEmpty()) {
            // A history read or parse failure is only logged, and the templates from parseSignals
            // stay in place.
            runCatching {
                val json = context.assets.open("otomasyon-sablon-gecmisi.json")
                    .bufferedReader(Charsets.UTF_8).use { it.readText() }
                parseTemplates(json)
            }.onFailure { DiagnosticLog.olayEkle("sablonGecmisi", it.javaClass.simpleName) }
        }
    }
}
