/*
 * Persists one IntentState in the bluetooth_niyet preferences and caches it in memory. load reads
 * disk only until loaded is set. save writes synchronously, then updates the cache and sets
 * loaded, so later loads return the cache without rereading. Both methods synchronize on the
 * object, so a load and a save never interleave.
 */
package app.rssi.observer

import android.content.Context

object IntentStore {
    @Volatile
    var cached: IntentState? = null
    @Volatile
    var loaded = false

    @Synchronized
    fun load(context: Context): IntentState? {
        if (!loaded) {
            val prefs = context.applicationContext.getSharedPreferences("bluetooth_niyet", Context.MODE_PRIVATE)
            // The var key marks a stored state; without it the result is null even if other keys
            // remain.
            cached = if (prefs.getBoolean("var", false)) {
                IntentState(
                    enabled = prefs.getBoolean("acik", true),
                    powerOn = when (prefs.getInt("guc", -1)) {
                        0 -> false
                        1 -> true
                        else -> null
                    },
                    decisionMs = prefs.getLong("kararMs", 0L)
                )
            } else {
                null
            }
            // loaded is set even when nothing was stored, so a null result is cached as well.
            loaded = true
        }
        return cached
    }

    // commit (senkron): kayıt döndüğünde diske yazılmış olur
    @Synchronized
    fun save(context: Context, state: IntentState?) {
        val prefs = context.applicationContext.getSharedPreferences("bluetooth_niyet", Context.MODE_PRIVATE)
        prefs.edit().apply {
            if (state == null) {
                // Saving null clears the whole file, so a fresh load finds no var key and returns
                // null.
                clear()
            } else {
                putBoolean("var", true)
                    .putBoolean("acik", state.enabled)
                    .putInt("guc", when (state.powerOn) {
                        false -> 0
                        true -> 1
                        null -> -1
                    })
                    .putLong("kararMs", state.decisionMs)
            }
        }.commit()
        cached = state
        // Setting loaded here means a save made before any load stops load from reading disk at
        // all.
        loaded = true
    }
}
