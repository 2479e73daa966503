/*
 * Collects pending measurement and raw values and builds a sample that holds only the entries
 * whose content differs from what was last recorded as sent. buildPayload compares each entry's
 * digest with sentDigests or sentRawDigests. It returns the new digests inside the CanvasState
 * rather than storing them. restore loads saved digests and the last send time, then empties both
 * pending maps.
 */
package app.sync

import app.transfer.CanvasState
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class MeasurementBatcher {
    val isAllowed: (String) -> Boolean = SignalWhitelist::izinli
    /**
     * Insertion-ordered, so the sample lists measurements in the order they were first added.
     */
    val pendingValues = LinkedHashMap<String, JSONObject>()
    val pendingRaw = LinkedHashMap<String, Any?>()
    val sentDigests = HashMap<String, String>()
    val sentRawDigests = HashMap<String, String>()
    var sequence = 0L
    var lastSentMs = Long.MIN_VALUE

    var fallbackEntry: Pair<String, JSONObject>? = null

    fun restore(state: CanvasState, sentMs: Long) {
        sentDigests.putAll(state.digests)
        sentRawDigests.putAll(state.rawDigests)
        lastSentMs = sentMs
        pendingValues.clear()
        pendingRaw.clear()
    }

    fun buildPayload(now: Long, minIntervalMs: Long, force: Boolean): CanvasState? {
        val raw = pendingRaw
        val snapshot = pendingValues
        // With force set and nothing pending there is nothing to resend, so no payload is built.
        if (force && snapshot.isEmpty() && raw.isEmpty()) return null

        val changed = LinkedHashMap<String, JSONObject>()
        val digests = HashMap<String, String>()
        snapshot.forEach { (command, data) ->
            val digest = data.digest()
            // Force skips the comparison and includes every pending entry.
            if (force || sentDigests[command] != digest) {
                changed[command] = data
                digests[command] = digest
            }
        }
        val changedRaw = LinkedHashMap<String, Any?>()
        val rawDigests = HashMap<String, String>()
        raw.forEach { (key, value) ->
            val digest = buildString { appendValue(value) }
            if (force || sentRawDigests[key] != digest) {
                changedRaw[key] = value
                rawDigests[key] = digest
            }
        }
        // The result of this check is not used.
        changed.keys.any { SignalWhitelist.allowedCommands.contains(it.substringBefore('(')) }
        // Returns null when nothing changed and the interval has not passed. Long.MIN_VALUE means
        // nothing has been sent yet and is tested first, because now minus it would overflow.
        // Example: lastSentMs 1000, interval 5000 and now 4000 give 3000, so the result is null.
        if (changed.isEmpty() && changedRaw.isEmpty() && !(lastSentMs == Long.MIN_VALUE || now - lastSentMs >= minIntervalMs)) return null

        val data = JSONObject()
        changed.forEach { (command, value) -> data.put(command, value) }
        // When no measurement changed, fallbackEntry is sent instead; without one the result is
        // null even if raw values changed.
        if (data.length() == 0) {
            val fallback = fallbackEntry ?: return null
            data.put(fallback.first, fallback.second)
            digests[fallback.first] = fallback.second.digest()
        }

        // Uses the current time as the measurement time.
        val measuredAt = now
        val sample = JSONObject()
            .put("ornekKod", UUID.randomUUID().toString())
            .put("tarihMs", measuredAt)
            .put("olcumler", data)
        changedRaw.forEach { (key, value) -> sample.put(key, value) }
        return CanvasState(sample, digests, rawDigests)
    }

    /**
     * Only deger, durum and hamDeger count toward change; a missing field appears as null in the
     * string.
     */
    fun JSONObject.digest(): String {
        val speed = opt("deger")
        val durum = opt("durum")
        val ham = opt("hamDeger")
        return "$speed|$durum|$ham"
    }

    fun StringBuilder.appendValue(value: Any?) {
        when (value) {
            is JSONObject -> {
                append('{')
                // Keys are sorted, and those ending in Ms or listed in skipKeys are dropped, so
                // key order, timestamps and counters don't count as changes; {b:1,aMs:5,a:2} gives
                // {a:2,b:1,}.
                value.keys().asSequence().toList().sorted()
                    .filter { key -> !key.endsWith("Ms") && key !in skipKeys }
                    .forEach { key ->
                    append(key)
                    append(':')
                    appendValue(value.opt(key))
                    append(',')
                }
                append('}')
            }
            is JSONArray -> {
                append('[')
                for (index in 0 until value.length()) {
                    appendValue(value.opt(index))
                    append(',')
                }
                append(']')
            }
            else -> append(value.toString())
        }
    }

    companion object {
        val skipKeys: Set<String> = setOf("kullanilanBayt", "kare", "sayac", "yasam")

        fun withTimestamp(source: JSONObject, timestampMs: Long): JSONObject {
            val copy = JSONObject()
            val keys = source.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                copy.put(key, source.get(key))
            }
            // Copies the top-level keys and adds olcumMs only when it is absent, so an existing
            // timestamp is kept.
            if (!copy.has("olcumMs")) copy.put("olcumMs", timestampMs)
            return copy
        }
    }
}
