/*
 * Forwards lifecycle events to a target chosen by kind: logs system status on resume, resumes and
 * pauses a GLSurfaceView, or sets a ListenerState's started flag on start and stop.
 */
package app.ui2

import android.content.Context
import android.opengl.GLSurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.support.DiagnosticLog
import v2.ListenerState

class LifecycleObserver(val target: Any, val kind: Int) : LifecycleEventObserver {

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		when (kind) {
			0 -> {
				if (event == Lifecycle.Event.ON_RESUME)
					DiagnosticLog.recordSystemStatus(target as Context)
			}
			1 -> {
				val view = target as GLSurfaceView
				when (event) {
					Lifecycle.Event.ON_RESUME -> view.onResume()
					// Other events are ignored, so the view's rendering follows only resume and
					// pause.
					Lifecycle.Event.ON_PAUSE -> view.onPause()
					else -> {}
				}
			}
			else -> {
				val state = target as ListenerState
				if (event == Lifecycle.Event.ON_START)
					state.started = true
				else {
					if (event == Lifecycle.Event.ON_STOP)
						state.started = false
				}
			}
		}
	}
}
