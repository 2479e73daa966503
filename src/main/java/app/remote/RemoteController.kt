package app.remote

import android.content.Context
import android.widget.Toast
import app.util.LocaleTable

/**
 * Keeps the remote entries the add dialog confirms: each is a name with the value chosen for it,
 * listed in [entries] in the order they were added.
 */
class RemoteController {
    private val added = LinkedHashMap<String, Any?>()

    val entries: Map<String, Any?> get() = added

    /** Adds [name] with [value] (replacing an entry of that name) and tells the user it was saved. */
    fun add(context: Context, name: String, value: Any?) {
        added[name] = value
        Toast.makeText(context, LocaleTable.localize("gn.ayarKaydedildi"), Toast.LENGTH_SHORT).show()
    }
}
