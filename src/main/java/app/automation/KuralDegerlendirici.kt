/*
 * Evaluates one automation rule per call by checking several trigger families in turn: power-on
 * and charge edges, control threshold crossings, the shift into park, catalog triggers (plain
 * edges or hold durations), region enter and leave, time of day, and buttons. Each family compares
 * the current reading with the previous one stored in lastValues under "ruleCode:trigger". It
 * writes the newer pair over the old one on every call, so edges appear only across repeated calls
 * with increasing now. A firing family records a label in firedEvents. If anything fired,
 * sample.isRuleSatisfied gates tryTrigger, which applies the per-rule repeat interval, and
 * lastReason reports the outcome.
 */
package app.automation

import java.util.Locale
import kotlin.math.floor

/**
 * Otomasyon kural tetikleme/durum karar mantığı. Son değerleri, süre sayaçlarını ve tetik damgalarını
 * bellekte tutar.
 */
class KuralDegerlendirici(private val cooldownMillis: Long = 5_000L) {

    /**
     * Holds the read time and the reading (null when there is no recent measurement) per
     * "ruleCode:trigger" key, plus "ruleCode:konum" for region state; it serves as the previous
     * sample for edge detection.
     */
    private val lastValues = mutableMapOf<String, Pair<Long, Double?>>()
    /**
     * Holds hold-duration state per trigger key: active means armed, startedAt marks when the
     * active state began timing, and until is the suppression deadline set by suppressKeys.
     */
    private val debounceStates = mutableMapOf<String, DebounceState>()
    /**
     * Each fire overwrites the entry, so when several triggers fire in one call the label of the
     * last one in evaluation order remains.
     */
    private val firedEvents = mutableMapOf<String, String>()
    /**
     * Records the time of the last accepted trigger per rule; only tryTrigger writes it.
     */
    private val lastFiredAt = mutableMapOf<String, Long>()

    // Son evaluate çağrısının sonucu: "tetik", "bekleme", "kosul" ya da null.
    @Volatile var lastReason: String? = null

    /**
     * Ölçüm gelmediğinde son geçerli değeri korunan ve en az 30 sn'lik pencereyle değerlendirilen
     * telefon/araç durum sinyalleri.
     */
    private val phoneStatusKeys = setOf("aracAcik", "telefonBagli")

    /**
     * A rising trigger on telefonSinyal treats a reading of exactly this value as "no signal": it
     * never starts a hold timer and is never accepted as the low side of a rising edge.
     */
    private val phoneSignalDefaults = mapOf("telefonSinyal" to -127.0)

    fun evaluate(
        rule: AutomationRule,
        sample: AutomationSample,
        now: Long,
        minuteOfDay: Int,
        dayOfWeek: Int,
        minuteKey: Long,
        getSaved: (String) -> Long?,
        setSaved: (String, Long) -> Unit,
        button: String? = null,
        force: Boolean = false
    ): Boolean {
        // Cleared first so that the early returns below leave no stale reason.
        lastReason = null
        if (!rule.enabled) return false
        // Geçersiz kurallar yalnız force=false iken elenir.
        if (!force && !rule.isValid()) return false
        var sensorFired = false

        // Both readings are stored for every rule even when the trigger is absent, so a previous
        // value is ready once the trigger is added.
        for ((item, control) in listOf(
            "acilis" to "guc",
            "sarj" to "pil"
        )) {
            val k = "${rule.code}:$item"
            val v = sample.getRecentValue(now, control)
            val p = lastValues.put(k, now to v)

            // The previous reading must be non-null and at most 30 s old; a future timestamp
            // (clock moved back) fails the range check.
            if (rule.triggers.contains(item) && p != null && now - p.first in 0L..30000L && p.second != null && v != null) {
                when (item) {
                    "acilis" -> if (p.second == 0.0 && v >= 1.0 && v <= 4.0) {
                        firedEvents[rule.code] = item
                        sensorFired = true
                    }
                    "sarj" -> if (p.second!! < 100.0 && v == 100.0) {
                        firedEvents[rule.code] = item
                        sensorFired = true
                    }
                }
            }
        }

        // Checked only for controls the rule triggers on and has a threshold for, with a previous
        // reading at most 5 s old. Example with threshold 50: a rising control fires on 48 to 52,
        // and a falling one on 52 to 48.
        for ((code, controlName, rising) in ControlDefinitions.controls) {
            if (!rule.triggers.contains(code)) continue
            val threshold = rule.thresholds[code] ?: continue
            val k = "${rule.code}:$code"
            val v = sample.getRecentValue(now, controlName)
            val p = lastValues.put(k, now to v)
            if (p?.second != null && v != null && now - p.first in 0L..5000L) {
                if (rising && p.second!! < threshold && v >= threshold) {
                    firedEvents[rule.code] = code
                    sensorFired = true
                }
                if (!rising && p.second!! >= threshold && v < threshold) {
                    firedEvents[rule.code] = code
                    sensorFired = true
                }
            }
        }

        // Fires when vites becomes 1.0 from any other non-null value within 5 s.
        if (rule.triggers.contains("vitesP")) {
            val vk = "${rule.code}:vitesP"
            val vv = sample.getRecentValue(now, "vites")
            val vp = lastValues.put(vk, now to vv)
            if (vp?.second != null && vv != null && now - vp.first in 0L..5000L && vp.second != 1.0 && vv == 1.0) {
                firedEvents[rule.code] = "vitesP"
                sensorFired = true
            }
        }

        // Trigger codes that SignalCatalog cannot parse are skipped here; the fixed families above
        // handle their own codes.
        rule.triggers.forEach { triggerCode ->
            val trigger = SignalCatalog.parseTrigger(triggerCode) ?: return@forEach
            val k = "${rule.code}:$triggerCode"
            val cur = sample.getRecentValue(now, trigger.signal.code)
            val isPhoneStatus = trigger.signal.code in phoneStatusKeys
            // Telefon durum sinyallerinde ölçüm yoksa son geçerli değer korunur.
            val threshold = if (isPhoneStatus) maxOf(cooldownMillis, 30_000L) else cooldownMillis
            // Yalnız yükselmeye özel varsayılan değer.
            val defaultValue = if (trigger.type == "yukari") phoneSignalDefaults[trigger.signal.code] else null
            // prev is captured before the overwrite so it can serve as the previous sample below.
            val prev = lastValues.put(k, now to cur)
            // For phone status signals, a missing reading restores the old pair with its old
            // timestamp, so recency is measured from the last real reading.
            if (cur == null && isPhoneStatus && prev?.second != null) lastValues[k] = prev

            // The hold-duration path applies whenever a sure: or birak: threshold exists; degisti
            // triggers always take the edge path.
            val hasDuration = rule.thresholds.containsKey("sure:$triggerCode") || rule.thresholds.containsKey("birak:$triggerCode")
            if (hasDuration && trigger.type != "degisti") {
                val st = debounceStates.getOrPut(k) { DebounceState() }
                // Polling counts as continuous only if the previous read falls within the window
                // (cooldownMillis, or at least 30 s for phone status signals).
                val recentlyPolled = prev != null && now - prev.first in 0L..threshold
                val coolingDown = now <= st.until
                // A missing reading on an ordinary signal, or a polling gap, disarms the trigger
                // and drops its timer unless a suppressKeys deadline is still running.
                if ((cur == null && !isPhoneStatus) || !recentlyPolled) {
                    if (!coolingDown) { st.active = false; st.startedAt = null }
                }
                if (cur != null) {
                    // Any real reading ends suppression early.
                    st.until = 0L
                    if (defaultValue != null && cur == defaultValue) {
                        // A drop to the no-signal value from a recent real value arms the trigger,
                        // but the no-signal value itself is never timed.
                        if (recentlyPolled && prev?.second != null && prev.second != defaultValue) st.active = true
                        st.startedAt = null
                        return@forEach
                    }
                }
                cur ?: return@forEach

                val targetValue = trigger.target?.toDouble()
                // Active means at or above the threshold for yukari, below it for asagi, and equal
                // to the target otherwise; a missing threshold abandons the trigger.
                val inActiveState = when (trigger.type) {
                    "yukari" -> rule.thresholds[triggerCode]?.let { cur >= it } ?: return@forEach
                    "asagi" -> rule.thresholds[triggerCode]?.let { cur < it } ?: return@forEach
                    else -> cur == targetValue
                }
                val clearThreshold = rule.thresholds["birak:$triggerCode"]
                // birak gives hysteresis. Example: yukari with threshold 30 and birak 25: a
                // reading of 27 is neither active nor departed, so the timer resets without
                // re-arming; only a reading below 25 re-arms.
                val departed = when (trigger.type) {
                    "yukari" -> cur < (clearThreshold ?: rule.thresholds[triggerCode] ?: return@forEach)
                    "asagi" -> cur >= (clearThreshold ?: rule.thresholds[triggerCode] ?: return@forEach)
                    else -> cur != targetValue
                }
                if (departed) { st.active = true; st.startedAt = null }
                else if (!inActiveState) { st.startedAt = null }
                // Timing runs only while the trigger is armed and the value is in the active
                // state.
                if (!inActiveState || !st.active) return@forEach
                val started = st.startedAt ?: now.also { st.startedAt = it }
                // sure is in seconds, and a missing value means 0, so the trigger fires on the
                // first qualifying reading. Example: 2.5 gives 2500 ms, and the label shows "2 sn"
                // through integer division.
                val durationMs = ((rule.thresholds["sure:$triggerCode"] ?: 0.0) * 1000).toLong()
                if (now - started >= durationMs) {
                    // Disarming makes the trigger fire once per episode; the value must depart
                    // again before it can fire again.
                    st.active = false; st.startedAt = null
                    firedEvents[rule.code] = if (trigger.type == "gecis") {
                        val suffix = if (durationMs > 0L) " ${durationMs / 1000} sn" else ""
                        "$triggerCode$suffix"
                    } else {
                        "$triggerCode=${formatNumber(cur)}${if (durationMs > 0L) " ${durationMs / 1000} sn" else ""}"
                    }
                    sensorFired = true
                }
                return@forEach
            }

            cur ?: return@forEach
            val triggered = when (trigger.type) {
                "yukari" -> {
                    val threshold = rule.thresholds[triggerCode] ?: return@forEach
                    // Excluding the default stops a rise from no signal from counting, e.g.
                    // telefonSinyal going from -127 to -60.
                    prev?.second != null && prev.second!! < threshold && cur >= threshold && prev.second != defaultValue
                }
                "asagi" -> {
                    val threshold = rule.thresholds[triggerCode] ?: return@forEach
                    prev?.second != null && prev.second!! >= threshold && cur < threshold
                }
                "gecis" -> {
                    val target = trigger.target!!.toDouble()
                    prev?.second != null && prev.second != target && cur == target
                }
                "degisti" -> {
                    // Any change between two non-null readings fires, e.g. the label "code=2→3".
                    prev?.second != null && cur != prev.second
                }
                else -> false
            }
            // The window here is the outer value (cooldownMillis, or at least 30 s), not the
            // per-case threshold shadowed inside the branches above.
            val recent = prev != null && now - prev.first in 0L..threshold
            if (triggered && recent) {
                firedEvents[rule.code] = when (trigger.type) {
                    "degisti" -> "$triggerCode=${formatNumber(prev!!.second!!)}→${formatNumber(cur)}"
                    "gecis" -> triggerCode
                    else -> "$triggerCode=${formatNumber(cur)}"
                }
                sensorFired = true
            }
        }

        val region = rule.region
        if (region != null) {
            val loc = sample.location
            val insideKey = "${rule.code}:konum"
            // Taze konum yoksa önceki değer saklanır; 30 dakikadan eskiyse silinir.
            val inside = if (loc != null && loc.taze(now)) {
                loc.erisebilirMi(region, now)
            } else null
            if (inside != null) {
                val insideValue = if (inside) 1.0 else 0.0
                val p = lastValues.put(insideKey, now to insideValue)
                // Enter and leave fire only on a change from a stored state at most 30 minutes
                // old.
                if (p != null && p.second != null && now - p.first in 0L..1_800_000L && p.second != insideValue) {
                    if (inside && rule.triggers.contains("konumaGir")) { firedEvents[rule.code] = "konumaGir"; sensorFired = true }
                    if (!inside && rule.triggers.contains("konumdanCik")) { firedEvents[rule.code] = "konumdanCik"; sensorFired = true }
                }
            } else {
                val p = lastValues[insideKey]
                // Without a fresh fix, the stored state is kept for up to 30 minutes and then
                // dropped, so a later fix is not compared with a stale state.
                if (p != null && now - p.first !in 0L..1_800_000L) lastValues.remove(insideKey)
            }
        }

        // days is a bitmask indexed by dayOfWeek; e.g. dayOfWeek 3 needs bit value 8.
        if (rule.triggers.contains("saat") && minuteOfDay == rule.minutes && (rule.days and (1 shl dayOfWeek)) != 0) {
            val saved = getSaved(rule.code)
            // The saved minuteKey stops repeated calls within the same minute from firing again.
            if (saved == null || saved != minuteKey) { setSaved(rule.code, minuteKey); firedEvents[rule.code] = "saat"; sensorFired = true }
        }

        if (button != null && rule.triggers.contains("tus:$button")) { firedEvents[rule.code] = "tus:$button"; sensorFired = true }

        // Triggers alone are not enough: the rule's conditions must also hold, and otherwise the
        // reason becomes "kosul".
        if (sensorFired && sample.isRuleSatisfied(rule, now)) return tryTrigger(rule, now)
        if (sensorFired) lastReason = "kosul"
        return false
    }

    /** Verilen anahtarların süre sayaçlarını sıfırlar ve 60 sn boyunca etkin tutar. */
    fun suppressKeys(keys: Collection<String>, now: Long) {
        val until = now + 60_000L
        // The new state replaces any existing one; keys take effect only in "ruleCode:triggerCode"
        // form, which the catalog loop uses.
        keys.forEach { key -> debounceStates[key] = DebounceState(active = true, until = until) }
    }

    /** Süre sayacı etkin olan tetikleyici anahtarları. */
    fun activeKeys(): Set<String> = debounceStates.filterValues { it.active }.keys.toSet()

    fun getFiredEvent(code: String): String? = firedEvents[code]

    /** Kuralın saklanan son sensör değerlerini temizler. */
    fun forgetRule(code: String) {
        // Only stored readings are removed; debounce states, fired labels and fire times stay.
        lastValues.keys.removeIf { it.startsWith("$code:") }
    }

    fun tryTrigger(rule: AutomationRule, now: Long): Boolean {
        val lastAt = lastFiredAt[rule.code]
        // Saat geri gittiyse (now < lastAt) de beklemede sayılır.
        if (lastAt != null && (now < lastAt || now - lastAt < rule.repeatSeconds * 1000L)) { lastReason = "bekleme"; return false }
        // Stamped only on acceptance, so refused attempts do not extend the wait.
        lastFiredAt[rule.code] = now
        lastReason = "tetik"
        return true
    }

    fun formatNumber(value: Double): String {
        // Example: 3.0 gives "3" and 2.5 gives "2.5"; 2.001 formats as "2.00", and trimming yields
        // "2". Locale.ROOT keeps the dot as the separator.
        return if (value == floor(value) && kotlin.math.abs(value) < 1_000_000_000.0) value.toLong().toString()
        else String.format(Locale.ROOT, "%.2f", value).trimEnd('0').trimEnd('.')
    }
}
