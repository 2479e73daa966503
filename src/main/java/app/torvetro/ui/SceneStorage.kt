/*
 * Holds the scene widget list as an app-wide StateFlow backed by one JSON string in
 * SharedPreferences. loadItems reads and parses it once per process; saveItems first makes sure
 * that load has happened, then replaces the list and writes it back. Observers read itemsFlow, the
 * read-only view of itemsState.
 */
package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray

object SceneStorage {
    val itemsState = MutableStateFlow<List<SceneWidget>>(emptyList())
    val itemsFlow = itemsState.asStateFlow()
    @JvmField
    val loadingState = MutableStateFlow(false)

    /**
     * Set before parsing starts, so any later call, including the one inside saveItems, returns at
     * once.
     */
    @Volatile
    var initialized = false

    // Loads the saved widgets once; unreadable data leaves the list empty.
    fun loadItems(c: Context) {
        if (initialized) return
        initialized = true
        val sp = c.applicationContext.getSharedPreferences("torvetro_sahne", 0)
        val str = sp.getString("liste", null)
        // Any exception while parsing the JSON array yields an empty list instead of failing.
        val result = runCatching {
            if (str != null) {
                val arr = JSONArray(str)
                val list = mutableListOf<SceneWidget>()
                var i = 0
                val n = arr.length()
                while (i < n) {
                    // Entries that are not objects, or that parseWidget rejects, are skipped and
                    // the rest are kept.
                    arr.optJSONObject(i)?.parseWidget()?.let { list.add(it) }
                    i++
                }
                B3.p_2.Y0(list, 8)
            } else emptyList()
        }.getOrDefault(emptyList())
        itemsState.value = result
    }

    fun saveItems(c: Context, widgets: ArrayList<SceneWidget>) {
        // Loading first keeps a later loadItems from replacing the saved list with older stored
        // data.
        loadItems(c)
        val updated = B3.p_2.Y0(widgets, 8)
        itemsState.value = updated
        val json = JSONArray()
        // Serializes the list as it was just stored in the flow, not the raw argument.
        for (item in itemsState.value) {
            json.put(
                org.json.JSONObject()
                    .put("t", item.tur.id)
                    .put("w", item.w)
                    .put("h", item.h)
                    .put("x", Math.round(item.x * 1000f) / 1000.0)
                    .put("y", Math.round(item.y * 1000f) / 1000.0)
                    .put("g", Math.round(item.gen * 1000f) / 1000.0)
            )
        }
        // The write is made with apply, so it finishes in the background after this call returns.
        c.applicationContext
            .getSharedPreferences("torvetro_sahne", 0)
            .edit()
            .putString("liste", json.toString())
            .apply()
    }
}
