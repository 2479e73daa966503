/*
 * Defers a task until the activity's window next draws. attach registers this object as a draw
 * listener once, execute stores the task and requests a redraw, and onDraw runs it. The listener
 * is removed later by posting this object as a Runnable, either after a run once the install
 * checker reports finished, or when a draw arrives past the deadline with nothing pending.
 */
package app.backnav

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

import app.actions.TaskRunnable

import java.util.concurrent.Executor
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultRegistry

/**
 * Runs a submitted task on the next draw of the activity's window.
 */
class DrawPostExecutor(val activity: ComponentActivity) : ViewTreeObserver.OnDrawListener, Runnable, Executor {
    /**
     * Holds only the latest task, so a second execute before the next draw replaces the first, and
     * the first never runs.
     */
    var pendingRunnable: Runnable? = null

    // Stop waiting for draws ten seconds after creation.
    val deadlineMs: Long = SystemClock.uptimeMillis() + 10_000

    // Avoid adding another observer when one is already installed.
    var drawPending: Boolean = false

    fun attach(view: View) {
        if (!drawPending) {
            drawPending = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        pendingRunnable = runnable
        val decorView = activity.window.decorView
        if (drawPending) {
            // invalidate must be called on the main thread, so other threads use postInvalidate to
            // request the redraw.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            decorView.postOnAnimation(TaskRunnable(this, 23))
        }
    }

    override fun onDraw() {
        val runnable = pendingRunnable
        if (runnable != null) {
            runnable.run()
            pendingRunnable = null
            val checker = activity.installChecker.value as AppInstallChecker
            val finished = synchronized(checker.lock) { checker.finished }
            if (finished) {
                drawPending = false
                // Removal is posted instead of done here because ViewTreeObserver does not allow
                // removing a draw listener during onDraw dispatch.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadlineMs) {
            drawPending = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }

}
