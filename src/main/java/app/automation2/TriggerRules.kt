/*
 * Edits automation rules one change at a time, each editor returning a changed copy of the rule or
 * condition, or null when the change is rejected. A trigger's threshold is stored under the
 * trigger itself in the thresholds map, its release under a "birak:" key and its duration under a
 * "sure:" key. Value checks go through isInRange and isMultipleOf against the signal's catalog
 * entry, and applyRelease and applyDuration also test the whole rule with isValidState. The other
 * members give flow defaults, keys, option lists and localized trigger messages.
 */
package app.automation2

import app.automation.AutomationRule
import app.automation.Condition
import app.automation.ExcludeRules
import app.automation.RequestParser
import app.automation.Step
import app.automation.SignalCatalog as TriggerSyntax
import app.i18n.AppLanguages
import app.i18n.Translations2
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.abs
import kotlin.math.round
import kotlin.math.roundToLong

object TriggerRules {
    /** Varsayılan değerli ("eşik") akışların başlangıç koşulu — beş sinyal değer-tabanlıdır. */
    @JvmField val limits = mapOf(
        "pil" to Condition("pil", "enAz", 25.0),
        "sicaklik" to Condition("sicaklik", "alt", 5.0),
        "hiz" to Condition("hiz", "enAz", 90.0),
        "egim" to Condition("egim", "enAz", 5.0),
        "fren" to Condition("fren", "enAz", 35.0))

    /** The default threshold condition of [signal] ([limits]), or null for a signal without one. */
    @JvmStatic
    fun lookup(signal: String): Condition? = limits[signal]

    /** Görev koşulları arasındaki mantık işleçleri ve çeviri anahtarları. */
    val logicOps: List<Pair<String, String>> = listOf(
        "ve" to "v9.oto.mantikVe", "veya" to "v9.oto.mantikVeya")

    /** HTTP İsteği akışının desteklediği HTTP yöntemleri. */
    val httpMethods = listOf("GET", "POST", "PUT", "PATCH", "DELETE")

    val actions = listOf("ac", "kapat", "degistir")
    val mediaActions = listOf("oynat", "duraklat", "oynatDuraklat", "sessizGeriAl")
    val stateKeys = listOf("ac" to "v9.oto.durum.ac", "kapat" to "v9.oto.durum.kapat")
    val recordModes = listOf(
        "kapali" to "v9.kayit.hic", "park" to "v9.kayit.park", "surus" to "v9.kayit.surus", "surekli" to "v9.kayit.surekli")
    /**
     * Pairs each ExcludeRules code with a translation key of the form "bol.o.<code>".
     */
    val menuEntries = ExcludeRules.codes.map { it to "bol.o.$it" }

    /** Otomasyonun desteklediği akış türleri. */
    val flowTypes = listOf("http", "otomasyonDurumu", "medya", "nobet", "klipIsaretle", "kayitMod")
    val allFlows = flowTypes + "ekranMesaji" + "ekranMesajiKapat" + "duzen"

    fun addTrigger(rule: AutomationRule, tetik: String, deger: Double?): AutomationRule? {
        // A rule holds at most six triggers, but re-adding a trigger that is already present is
        // not stopped by the cap.
        if (tetik !in rule.triggers && rule.triggers.size >= 6) return null
        val ref = TriggerSyntax.parseTrigger(tetik) ?: return null
        // Non-directional triggers get no threshold, so deger is ignored for them.
        if (!TriggerSyntax.isDirectionalRef(tetik)) return rule.copy(triggers = rule.triggers + tetik)
        val info = SignalCatalog.findSignal(ref.signal.code) ?: return null
        // Directional triggers need a non-null deger that passes isInRange.
        if (deger == null || !isInRange(info, deger)) return null
        return rule.copy(triggers = rule.triggers + tetik, thresholds = rule.thresholds + (tetik to deger))
    }

    /**
     * Also drops the trigger's "sure:" duration and "birak:" release entries, so no keys are left
     * behind for a removed trigger.
     */
    fun removeTrigger(rule: AutomationRule, tetik: String): AutomationRule = rule.copy(
        triggers = rule.triggers - tetik,
        thresholds = rule.thresholds - tetik - "sure:$tetik" - "birak:$tetik")

    fun isMultipleOf(x: Double, step: Double): Boolean {
        if (x.isInfinite() || x.isNaN() || step <= 0) return false
        val ratio = x / step
        // The tolerance absorbs division error: 0.3 / 0.1 gives 2.9999999999999996, which is still
        // accepted; a NaN step yields a NaN ratio and false.
        return abs(ratio - round(ratio)) < 1e-6
    }

    /**
     * Snaps to the nearest step, then to six decimals to strip float noise; round breaks ties to
     * even, so 1.25 with step 0.5 gives ratio 2.5, rounded to 2, result 1.0.
     */
    @JvmStatic fun roundToStep(v: Double, step: Double): Double = (round(v / step) * step * 1_000_000).roundToLong() / 1_000_000.0

    fun rangeFor(rule: AutomationRule, tetik: String): ClosedFloatingPointRange<Double>? {
        val ref = TriggerSyntax.parseTrigger(tetik) ?: return null
        if (!isDirectional(tetik)) return null
        val info = SignalCatalog.findSignal(ref.signal.code) ?: return null
        val t = rule.thresholds[tetik] ?: return null
        // Upward triggers release between the lower bound (width) and the threshold, downward ones
        // between the threshold and the upper bound (extra); bounds 0..100 with an upward
        // threshold of 80 give 0..80.
        return if (ref.type == "yukari") info.width..t else t..info.extra
    }

    @JvmStatic
    fun adjustRelease(rule: AutomationRule, tetik: String, v: Double): AutomationRule? {
        if (tetik !in rule.triggers || !TriggerSyntax.isDirectionalRef(tetik)) return null
        val ref = TriggerSyntax.parseTrigger(tetik) ?: return null
        val info = SignalCatalog.findSignal(ref.signal.code) ?: return null
        if (!isInRange(info, v)) return null
        val key = "birak:$tetik"
        val cur = rule.thresholds[key]
        // An existing release follows the threshold so it stays on the correct side: upward, a
        // release of 80 with a new threshold of 70 becomes 70; a missing release stays missing.
        val newRel = if (cur == null) null else if (ref.type == "yukari") minOf(cur, v) else maxOf(cur, v)
        return rule.copy(thresholds = rule.thresholds + (tetik to v) +
                (if (newRel != null) mapOf("birak:$tetik" to newRel) else emptyMap()))
    }

    fun applyRelease(rule: AutomationRule, tetik: String, v: Double?): AutomationRule? {
        if (tetik !in rule.triggers || !isDirectional(tetik)) return null
        val key = "birak:$tetik"
        if (v == null) return rule.copy(thresholds = rule.thresholds - key)
        val range = rangeFor(rule, tetik) ?: return null
        val ref = TriggerSyntax.parseTrigger(tetik)!!
        val info = SignalCatalog.findSignal(ref.signal.code) ?: return null
        // The release must lie in rangeFor's interval and on the signal step, and the whole rule
        // must then pass isValidState.
        if (v.isInfinite() || v.isNaN() || !range.contains(v) || !isMultipleOf(v, info.step)) return null
        return rule.copy(thresholds = rule.thresholds + (key to v)).takeIf { isValidState(it) }
    }

    fun wrapPlaceholder(s: String): String = "{{" + s + "}}"

    fun formatDuration(v: Double, dil: String): String {
        val key = "v9.oto.sureEki"
        // Falls back to "tr", then to the key itself when neither lookup yields a String.
        val template = (Translations2.lookup(dil, key) ?: Translations2.lookup("tr", key)) as? String ?: key
        return template.replace("{n}", SignalCatalog.formatNumber(v))
    }

    fun applyDuration(rule: AutomationRule, tetik: String, v: Double?): AutomationRule? {
        // Only movement triggers (yukari, asagi, gecis) take a duration.
        if (tetik !in rule.triggers || !isMovementTrigger(tetik)) return null
        val key = "sure:$tetik"
        if (v == null) return rule.copy(thresholds = rule.thresholds - key)
        // Only whole numbers from 1 to 3600 pass: 2.5 differs from its truncation 2.0, and 0 or
        // 3601 miss the bounds.
        if (v.isInfinite() || v.isNaN() || v != v.toLong().toDouble() || v.toLong() < 1 || v.toLong() > 3600) return null
        return rule.copy(thresholds = rule.thresholds + (key to v)).takeIf { isValidState(it) }
    }

    /** Kuralın tetikleri ve eşikleriyle kurulan deneme kuralının geçerliliği. */
    fun isValidState(rule: AutomationRule): Boolean {
        // Location triggers konumaGir and konumdanCik are left out; if none remain, "elle" is used
        // so the probe never has an empty trigger set.
        val staticTrigs = (rule.triggers - setOf("konumaGir", "konumdanCik")).ifEmpty { setOf("elle") }
        return AutomationRule(code = "yoklama", name = "x",
            triggers = staticTrigs, steps = listOf(Step("bildirim", "x")), thresholds = rule.thresholds)
            .isValid()
    }

    @JvmStatic
    fun buildKey(kod: String, eylem: String): String = "$kod:$eylem"

    /**
     * Needs the "sesAyar:" prefix and a full mediaCommandPattern match, then parses the text after
     * the first colon as an Int.
     */
    fun parseVolumeSetting(deger: String): Int? =
        if (deger.startsWith("sesAyar:") && RequestParser.mediaCommandPattern.matches(deger)) deger.substringAfter(':').toInt() else null

    fun parseRequest(deger: String): HttpRequest = try {
        val json = JSONObject(deger)
        // An absent or unlisted method under "m" falls back to POST.
        val yontem = json.optString("m", "POST").takeIf { it in httpMethods } ?: "POST"
        val govdeObje = json.optJSONObject("b")
        // Each key of the "b" object becomes a pair with its value read as a string; a missing "b"
        // gives an empty list.
        val basliklar = govdeObje?.keys()?.asSequence()?.map { it to govdeObje.optString(it, "") }?.toList().orEmpty()
        HttpRequest(yontem, json.optString("u", ""), json.optString("g", ""), basliklar, json.optInt("s", 10))
    } catch (e: JSONException) {
        // Bozuk JSON'da varsayılan istek döner.
        HttpRequest()
    }

    /**
     * eskiEsik 3, tur "gecis" and asama "a" give "gecis:a:3", and a null eskiEsik gives
     * "gecis:a:null"; other types omit eskiEsik.
     */
    fun buildFlowKey(eskiEsik: Int?, tur: String, asama: String): String = if (tur == "gecis") "gecis:$asama:$eskiEsik" else "$tur:$asama"

    fun isDirectional(tetik: String): Boolean {
        val catalogType = TriggerSyntax.parseTrigger(tetik)?.type
        return catalogType in listOf("yukari", "asagi")
    }

    fun isMovementTrigger(tetik: String): Boolean = TriggerSyntax.parseTrigger(tetik)?.type in listOf("yukari", "asagi", "gecis")

    fun midpoint(info: ProductInfo): Double {
        val width = info.width
        val extra = info.extra
        val n = (width + extra) / 2
        val step = info.step
        // Coercion keeps the rounded value inside the bounds: width 1, extra 2 and step 3 give
        // ratio 0.5, rounded to 0, so 0.0 is raised to 1.0.
        return roundToStep(n, step).coerceIn(width, extra)
    }

    fun formatMessage(tetik: String, esikler: Map<String, Double>, dil: String, eski: (String) -> String): String {
        val ref = TriggerSyntax.parseTrigger(tetik) ?: return eski(tetik)
        val info = SignalCatalog.findSignal(ref.signal.code) ?: return eski(tetik)
        // Any failed lookup falls back to the caller's eski formatter; the template is picked by
        // language code, then display name, then "tr".
        val templates = SignalCatalog.templates[ref.type] ?: return eski(tetik)
        val template = templates[dil]
            ?: templates[AppLanguages.displayNameOf(dil)]
            ?: templates["tr"] ?: return eski(tetik)
        val threshold = esikler[tetik]?.let(SignalCatalog::formatNumber) ?: "?"
        var raw = template
            .replace("{ad}", SignalCatalog.signalText(info, dil))
            .replace("{deger}", threshold)
            .replace("{birim}", info.unit)
            .replace("{hedef}", ref.target?.let { SignalCatalog.stateText(info, it, dil) }.orEmpty())
        // Collapsing whitespace closes gaps left when a placeholder such as {hedef} expands to
        // nothing; an unset threshold shows as "?".
        raw = raw.replace(Regex("\\s+"), " ").trim()
        val sure = esikler["sure:$tetik"]?.takeIf { ref.type != "degisti" }
        return if (sure != null) raw + formatDuration(sure, dil) else raw
    }

    /**
     * otomasyonDurumu targets the first entry of digerAkislar with "ac", e.g. "r1:ac", or "" when
     * the list is empty; unlisted types such as klipIsaretle get "".
     */
    fun resolveFlowTarget(tur: String, digerAkislar: List<String>): String = when (tur) {
        "http" -> HttpRequest().toJson()
        "otomasyonDurumu" -> digerAkislar.firstOrNull()?.let { buildKey(it, "ac") }.orEmpty()
        "medya" -> "oynatDuraklat"
        "nobet" -> "ac"
        "kayitMod" -> "park"
        "duzen" -> "degistir"
        else -> ""
    }

    /**
     * Görev yazılırken kullanılacak varsayılan eşik. Değer eşikli beş sinyal için [limits];
     * geri kalanlar için kataloğa göre: sayısal sinyalde aralığın orta noktası (`>=` ile),
     * durumlu sinyalde ilk durum (`==` ile).
     */
    fun getDefaultThreshold(name: String): Condition = limits[name] ?: (SignalCatalog.findSignal(name)
        ?.let { info -> if (info.countable) Condition(name, "enAz", midpoint(info)) else Condition(name, "esit", (info.statuses.firstOrNull()?.d ?: 0).toDouble()) }
        ?: Condition(name, "esit", 0.0))

    fun withValue(condition: Condition, value: Double): Condition? {
        // State signals skip the range check and rely only on Condition.isValid.
        val info = SignalCatalog.findSignal(condition.field) ?: return null
        if (info.countable && !isInRange(info, value)) return null
        val next = condition.copy(value = value)
        return next.takeIf { it.isValid() }
    }

    fun filterOptions(info: ProductInfo): List<Operation> {
        val allowed = if (info.countable) TriggerSyntax.operators else TriggerSyntax.equalityOperators
        return SignalCatalog.commands.filter { it.code in allowed }
    }

    fun withOption(condition: Condition, option: String): Condition? {
        val info = SignalCatalog.findSignal(condition.field) ?: return null
        // Options that filterOptions does not allow for this signal yield null.
        val op = filterOptions(info).firstOrNull { it.code == option } ?: return null
        return condition.copy(operation = op.code)
    }

    /** Duruma göre seçenekler: `{"yukari", "asagi", "degisti"?}` (sayısal), `{"degisti"}` (değişim), `{gecis<t>..., "degisti"}` (geçiş). */
    fun buildOptions(info: ProductInfo): List<Pair<String, Int?>> = when {
        // countable is checked before eventEnabled, so countable signals always get the
        // directional options; "degisti" joins only when info.changed is set.
        info.countable -> listOf("yukari" to null, "asagi" to null) + if (info.changed) listOf("degisti" to null) else emptyList()
        info.eventEnabled -> listOf("degisti" to null)
        else -> info.statuses.map { "gecis" to it.d } + ("degisti" to null)
    }

    /**
     * Non-countable signals never pass, so addTrigger rejects directional triggers on them; bounds
     * 0..100 with step 5 accept 45 but not 42.
     */
    fun isInRange(info: ProductInfo, v: Double): Boolean = info.countable
            && !v.isInfinite() && !v.isNaN()
            && v <= info.extra
            && info.width <= v
            && isMultipleOf(v, info.step)
}
