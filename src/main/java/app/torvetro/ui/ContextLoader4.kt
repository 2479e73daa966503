/*
 * Loads dial state from the held context, which must be non-null.
 */
package app.torvetro.ui

import android.content.Context
import app.dial.DialStateLoader

internal class ContextLoader4(private val context: Context?) {
    suspend fun load() = DialStateLoader.load(context!!)
}
