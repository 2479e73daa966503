/*
 * Keeps a parsed signal catalog in process-wide volatile fields and turns codes into display text
 * in a chosen language. load rebuilds each field from one JSON document under a lock, while the
 * lookups read the fields without it. Until load runs, every list is empty and lookups return the
 * raw code. Name lookups all go through lookupText's fallback chain.
 */
package app.automation2

import app.i18n.AppLanguages
import kotlin.math.abs
import kotlin.math.floor
import org.json.JSONObject

object SignalCatalog {

    @Volatile var groups: List<GroupKey> = emptyList()
    @Volatile var signals: List<ProductInfo> = emptyList()
    @Volatile var templates: Map<String, Map<String, String>> = emptyMap()
    @Volatile var commands: List<Operation> = emptyList()
    @Volatile var legacyCodes: Set<String> = emptySet()

    /** Katalog JSON'unu ayrıştırır; gruplar, sinyaller, kalıplar ve işlemler yeniden kurulur. */
    @Synchronized fun load(json: String) {
        // Missing required keys make the get calls throw. Because fields are assigned one after
        // another, a failure keeps the fields assigned before it and the older values for the
        // rest.
        val root = JSONObject(json)

        groups = root.getJSONArray("gruplar").let { a ->
            (0 until a.length()).map { i ->
                val o = a.getJSONObject(i)
                // A missing ad object yields an empty name map, so lookups fall back to the code.
                GroupKey(o.getString("kod"), parseNames(o.optJSONObject("ad")))
            }
        }
        signals = root.getJSONArray("sinyaller").let { a ->
            (0 until a.length()).map { i ->
                val o = a.getJSONObject(i)
                // Any tur other than sayi is treated as a state signal. Such a signal must then
                // carry a durumlar array, while numeric signals get an empty state list.
                val sayi = o.getString("tur") == "sayi"
                // A missing aralik gives bounds of 0.0 and 0.0, and a missing, zero or negative
                // adim becomes 1.0.
                val ar = o.optJSONArray("aralik")
                ProductInfo(
                    o.getString("kod"),
                    o.getString("grup"),
                    sayi,
                    parseNames(o.optJSONObject("ad")),
                    o.optString("birim", ""),
                    ar?.getDouble(0) ?: 0.0,
                    ar?.getDouble(1) ?: 0.0,
                    o.optDouble("adim", 1.0).takeIf { v -> v > 0 } ?: 1.0,
                    if (sayi) emptyList() else o.getJSONArray("durumlar").let { sa ->
                        (0 until sa.length()).map { si ->
                            val so = sa.getJSONObject(si)
                            StatusState(parseNames(so.optJSONObject("ad")), so.getInt("d"))
                        }
                    },
                    o.optBoolean("olay", false),
                    o.optBoolean("degisim", false)
                )
            }
        }
        // yalnizAdim veya eski işaretli sinyaller görünür listeden çıkarılır.
        legacyCodes = root.getJSONArray("sinyaller").let { a ->
            (0 until a.length()).map { a.getJSONObject(it) }.filter { it.optBoolean("yalnizAdim", false) || it.optBoolean("eski", false) }.map { it.getString("kod") }.toSet()
        }
        // kaliplar and islemler are optional and become empty when absent. Each template key maps
        // to its own language-name map.
        templates = root.optJSONObject("kaliplar")?.let { o ->
            o.keys().asSequence().associateWith { parseNames(o.getJSONObject(it)) }
        } ?: emptyMap()
        commands = root.optJSONArray("islemler")?.let { a ->
            (0 until a.length()).map { i ->
                val o = a.getJSONObject(i)
                Operation(o.getString("kod"), o.optString("sembol", ""), parseNames(o.optJSONObject("ad")))
            }
        } ?: emptyList()
    }

    /**
     * This is a linear search, so if codes repeat, the first matching signal wins.
     */
    fun findSignal(kod: String): ProductInfo? = signals.find { it.code == kod }
    /**
     * Only codes in legacyCodes are hidden here; findSignal still returns them.
     */
    fun visibleSignals(): List<ProductInfo> = signals.filter { it.code !in legacyCodes }

    /** Verilen dilde sinyal adı. */
    fun signalText(info: ProductInfo, lang: String): String = lookupText(lang, info.code, info.name)
    /** Koddan metin; bilinmeyen kod düz kod döner. */
    fun signalTextByCode(kod: String, lang: String): String = findSignal(kod)?.let { signalText(it, lang) } ?: kod

    /** The name of the signal a {{code}} placeholder names, in [lang] (the current language when null). */
    fun resolveName(kod: String, lang: String?): String = signalTextByCode(kod, lang ?: AppLanguages.current.code)
    fun signalDefaultText(info: ProductInfo): String = signalText(info, AppLanguages.current.code)

    /** Durum adı; listede olmayan durum için sayının kendisi döner. */
    fun stateText(info: ProductInfo, d: Int, lang: String): String {
        val st = info.statuses.find { it.d == d } ?: return d.toString()
        // The state number is also the fallback text, so a listed state without a usable name
        // still prints as its number.
        return lookupText(lang, d.toString(), st.statusNames)
    }
    fun stateDefaultText(st: StatusState): String = lookupText(AppLanguages.current.code, st.d.toString(), st.statusNames)

    /** İşlem adı; sembol varsa başına eklenir. */
    fun operationText(op: Operation, lang: String): String =
        if (op.symbol.isEmpty()) lookupText(lang, op.code, op.name) else "${op.symbol} ${lookupText(lang, op.code, op.name)}"

    fun commandText(kod: String, lang: String): String = commands.find { it.code == kod }?.let { op ->
        operationText(op, lang)
    } ?: kod

    /** Yerel mapta önce dil, sonra dilin doğal adı, sonra TR; yoksa verilen varsayılan. */
    fun lookupText(lang: String, fallback: String, map: Map<String, String>): String =
        map[lang] ?: map[AppLanguages.displayNameOf(lang)] ?: map["tr"] ?: fallback

    /**
     * Whole values below 1e12 in magnitude print without a decimal part: 3.0 gives "3" while 2.5
     * stays "2.5". NaN fails the equality check and infinities fail the magnitude check, so both
     * use Double.toString.
     */
    @JvmStatic
    fun formatNumber(v: Double): String = if (v == floor(v) && abs(v) < 1e12) v.toLong().toString() else v.toString()

    fun parseNames(o: JSONObject?): Map<String, String> {
        if (o == null) return emptyMap()
        val m = linkedMapOf<String, String>()
        // The linked map keeps keys in the order keys() yields them.
        o.keys().forEach { m[it] = o.getString(it) }
        return m
    }
}
