package app.ui2

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.support.DiagnosticLog

/**
 * Lifecycle observer of the diagnostics screen: each time the screen is resumed the screen and
 * memory status are written to the diagnostic counters again, so the figures are fresh after the
 * app comes back from the background.
 */
class ScreenLifecycleObserver(val context: Context, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) DiagnosticLog.recordSystemStatus(context)
    }
}

/** The same observer under the name the diagnostics screen's effect uses. */
typealias DiagnosticObserver = ScreenLifecycleObserver
