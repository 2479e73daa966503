/*
 * Collects named counters and timings tied to a start time, renders them as one nested JSON
 * object, and can duplicate itself into a separate snapshot.
 */
package app.telemetry

import org.json.JSONObject

class MetricsSnapshot(private val startMs: Long) {
  val counters = LinkedHashMap<String, Long>()
  val timings = LinkedHashMap<String, Double>()
  @Volatile var dirty = false
  var lastUpdateMs = 0L

  fun toJson(): JSONObject {
    val o = JSONObject().put("saatMs", startMs)
    val c = JSONObject()
    for ((k, v) in counters) c.put(k, v)
    o.put("sayaclar", c)
    val t = JSONObject()
    for ((k, v) in timings) t.put(k, v)
    o.put("olcumler", t)
    return o
  }

  /**
   * The duplicate gets fresh maps, so adding or changing entries in either snapshot afterwards
   * does not affect the other.
   */
  fun copy(): MetricsSnapshot {
    return MetricsSnapshot(startMs).also { s ->
      s.counters.putAll(counters)
      s.timings.putAll(timings)
      s.dirty = dirty
      s.lastUpdateMs = lastUpdateMs
    }
  }
}
