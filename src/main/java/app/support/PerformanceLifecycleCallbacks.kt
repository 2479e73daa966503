/*
 * Connects activity lifecycle events to PerformanceMonitor. Create, resume, pause and destroy are
 * each logged as an event with the activity's simple class name. Resume and pause also switch UI
 * frame timing on and off. Resume marks the UI visible and posts the shared frameCallback plus a
 * one-off FirstFrameCallback that carries the resume time. Pause undoes this, so frame timing runs
 * only between a resume and the next pause.
 */
package app.support

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Choreographer

class PerformanceLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        PerformanceMonitor.logEvent("ekranOlusturuldu", activity::class.java.simpleName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        PerformanceMonitor.logEvent("ekranYokEdildi", activity::class.java.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        PerformanceMonitor.uiVisible = false
        Choreographer.getInstance().removeFrameCallback(PerformanceMonitor.frameCallback)
        // Reset to 0 so no frame start from before the pause carries over into the next resume.
        PerformanceMonitor.frameStartNs = 0L
        PerformanceMonitor.logEvent("ekranGizlendi", activity::class.java.simpleName)
    }

    override fun onActivityResumed(activity: Activity) {
        PerformanceMonitor.logEvent("ekranGorundu", activity::class.java.simpleName)
        // When monitoring is off, the event call above is already a no-op and no frame callbacks
        // are posted.
        if (!PerformanceMonitor.enabled) {
            return
        }
        PerformanceMonitor.uiVisible = true
        System.nanoTime()
        val nanoTime: Long = System.nanoTime()
        Choreographer.getInstance().postFrameCallback(FirstFrameCallback(nanoTime))
        val frameStartNs = 0L
        PerformanceMonitor.frameStartNs = frameStartNs
        // Removing before posting keeps the shared callback from being registered twice if resume
        // runs again without a pause in between.
        Choreographer.getInstance().removeFrameCallback(PerformanceMonitor.frameCallback)
        Choreographer.getInstance().postFrameCallback(PerformanceMonitor.frameCallback)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
