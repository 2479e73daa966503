/*
 * Handles messages by their what code. Code 2 carries a JSON string under "j" that either replaces
 * the shared session state on KadranBridge or is merged into it. Code 5 posts a task for a binder
 * to the main handler, and code 7 posts a task built from arg1. After a merge the state is parsed
 * and, if it changed, published; a switch in its community version clears the dial data cache
 * first. Every message returns true, malformed ones included.
 */
package app.dashboard

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import app.actions.TaskRunnable
import app.dial.DialDataCache
import org.json.JSONObject

internal class ConfigMessageHandler : Handler.Callback {
    override fun handleMessage(m: Message): Boolean {
        when (m.what) {
            2 -> {
                val data = m.data ?: return true
                val string = data.getString("j") ?: return true
                val json = Result.runCatching {
                    JSONObject(string)
                }.getOrNull() as JSONObject? ?: return true
                val current = KadranBridge.sessionInfo
                // "t" == 1 carries a full state; otherwise the message is a delta merged into the current state
                val p: Pair<JSONObject?, Boolean> = if (json.optInt("t") == 1) {
                    json.remove("t")
                    Pair(json, true)
                } else if (current == null) {
                    // A delta with no state to merge into is dropped, and the session state stays
                    // null.
                    Pair(null, false)
                } else {
                    val iterator = json.keys()
                    var changed = false
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value = json.get(key)
                        // "z" is copied as given and does not mark the state as changed.
                        if (key == "z") {
                            current.put(key, value)
                            continue
                        }
                        // "vd" holds per-key updates to the nested "v" object, which is created
                        // when absent. For example, vd {a:1, b:null} sets v.a to 1 and removes
                        // v.b.
                        if (key == "vd" && value is JSONObject) {
                            var values = current.optJSONObject("v")
                            if (values == null) {
                                values = JSONObject()
                                current.put("v", values)
                            }
                            val deltaKeys = value.keys()
                            while (deltaKeys.hasNext()) {
                                val deltaKey = deltaKeys.next()
                                val deltaValue = value.get(deltaKey)
                                if (deltaValue == JSONObject.NULL) {
                                    values.remove(deltaKey)
                                    continue
                                }
                                values.put(deltaKey, deltaValue)
                            }
                        } else if (value == JSONObject.NULL) {
                            current.remove(key)
                        } else {
                            current.put(key, value)
                        }
                        changed = true
                    }
                    Pair(current, changed)
                }
                val first = p.first
                val second = p.second
                KadranBridge.sessionInfo = first
                if (first == null) return true
                // lastKnownState follows the connection epoch on every accepted state, while
                // lastUpdate is set only for the first one.
                KadranBridge.lastKnownState = KadranBridge.connectionEpoch
                if (KadranBridge.lastUpdate == 0L) {
                    KadranBridge.lastUpdate = SystemClock.elapsedRealtime()
                }
                // The frame time is republished on every accepted message, even one that changed
                // nothing.
                KadranBridge.frameTimeFlow.value = first.optLong("z")
                if (second) {
                    val parseMessage = KadranFrameMonitor.parseMessage(first)
                    if (parseMessage != null) {
                        val cache = DialDataCache
                        val version = parseMessage.communityVersion
                        val previous = cache.version
                        cache.version = version
                        // The cache is cleared only on a switch between two known versions, not
                        // when the first version arrives; the revision counter is then bumped.
                        if (previous != null && previous != version) {
                            synchronized(cache) { cache.entries.clear() }
                            cache.lastResult = null
                            val revision = cache.revision
                            revision.value = revision.value.toInt() + 1
                        }
                        KadranBridge.publishState(parseMessage)
                    }
                }
            }
            5 -> {
                val data2 = m.data
                if (data2 != null) {
                    val binder = data2.getBinder("b")
                    if (binder != null) {
                        (KadranBridge.mainHandler.value as Handler).post(TaskRunnable(binder, 9))
                    }
                }
            }
            7 -> {
                (KadranBridge.mainHandler.value as Handler).post(MainThreadTask(m.arg1, 2))
            }
        }
        return true
    }
}
