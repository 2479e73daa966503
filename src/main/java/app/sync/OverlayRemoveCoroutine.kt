/*
 * Tears down the current overlay. It clears the overlay reference, runs any pending remove action
 * once and then drops it, and detaches the layout from the window manager. The context comes from
 * a shared reference holder, which is read when the job runs.
 */
package app.sync

import android.content.Context
import android.view.WindowManager
import app.ui2.OverlayManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Kaplamayı kaldırır: bekleyen kaldırma işini çalıştırır ve görünümü pencereden çıkarır.
 */
internal class OverlayRemoveCoroutine(private val holder: Ref.ObjectRef<Context>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = holder.element
        OverlayManager.overlay = null
        val run = OverlayManager.removeAction
        if (run != null) run.run()
        // The action is cleared after running, so a later call will not run it again.
        OverlayManager.removeAction = null
        val layout = OverlayManager.overlayLayout
        if (layout != null) {
            // The fields are cleared before removal, so the overlay counts as gone even if
            // removeView fails.
            OverlayManager.overlayLayout = null
            OverlayManager.overlayText = null
            // Any exception from the removal is swallowed.
            runCatching {
                context.getSystemService(WindowManager::class.java).removeView(layout)
            }
        }
    }
}
