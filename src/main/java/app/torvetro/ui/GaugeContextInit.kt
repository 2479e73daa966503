/*
 * Restores ProjectionManager2 from context when run; a null context throws before restore is
 * called.
 */
package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.gosterge.ProjectionManager2

internal class GaugeContextInit(
    private val context: Context?,
) {
    suspend fun run() {
        val manager = ProjectionManager2
        ProjectionManager2.restore(context!!)
    }
}
