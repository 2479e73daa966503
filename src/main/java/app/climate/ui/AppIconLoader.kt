/*
 * Turns each recent-task entry into a RecentItem with a display label and a 144 by 144 icon
 * bitmap, reading both from the package manager and keeping the list order.
 */
package app.climate.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import app.graphics.BitmapHolder
import app.torvetro.arac.gosterge.LastTaskState

class AppIconLoader(
    private val context: Context,
    private val apps: List<LastTaskState>,
) {
    fun load(): List<RecentItem> {
        val pm = context.packageManager
        return apps.map { app ->
            val label = runCatching { pm.getApplicationLabel(pm.getApplicationInfo(app.packageName, 0)).toString() }.getOrDefault(app.packageName)
            // An unknown package or failing draw leaves this bitmap null rather than aborting the
            // list, just as the label falls back to the package name.
            val bitmap = runCatching {
                val drawable = pm.getApplicationIcon(app.packageName)
                BitmapHolder(Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888).also { bmp ->
                    val canvas = Canvas(bmp); drawable.setBounds(0, 0, 144, 144); drawable.draw(canvas)
                })
            }.getOrNull()
            RecentItem(app, label, bitmap)
        }
    }
}
