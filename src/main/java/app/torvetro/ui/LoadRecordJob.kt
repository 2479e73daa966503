/*
 * Loads the named record through loadRecord; a null context throws NullPointerException.
 */
package app.torvetro.ui

import android.content.Context

internal class LoadRecordJob(
    private val context: Context?,
    private val name: String
) {
    suspend fun run(): Any? {
        return loadRecord(context!!, name)
    }
}
