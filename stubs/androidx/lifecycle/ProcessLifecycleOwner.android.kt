// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process is an Android-only AAR that no registry serves as a
// jar): the lifecycle of the whole app, started while an Activity is started and resumed while one is resumed; it stops and
// pauses 700 ms after the last one, as the library does.
package androidx.lifecycle

import android.app.Activity
import android.app.ActivityThread
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    private var startedCounter = 0
    private var resumedCounter = 0
    private var pauseSent = true
    private var stopSent = true
    private val handler = Handler(Looper.getMainLooper())
    private val registry = LifecycleRegistry(this)
    private val delayedPauseRunnable = Runnable {
        if (resumedCounter == 0) {
            pauseSent = true
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            stopSent = true
        }
    }

    override val lifecycle: Lifecycle get() = registry

    private fun attach(app: Application) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedCounter++
                if (startedCounter == 1 && stopSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                    stopSent = false
                }
            }

            override fun onActivityResumed(activity: Activity) {
                resumedCounter++
                if (resumedCounter == 1) {
                    if (pauseSent) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        pauseSent = false
                    } else {
                        handler.removeCallbacks(delayedPauseRunnable)
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                resumedCounter--
                if (resumedCounter == 0) handler.postDelayed(delayedPauseRunnable, TIMEOUT_MS)
            }

            override fun onActivityStopped(activity: Activity) {
                startedCounter--
                if (startedCounter == 0 && pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    stopSent = true
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        private const val TIMEOUT_MS = 700L
        private val newInstance by lazy {
            ProcessLifecycleOwner().apply { attach(ActivityThread.currentApplication()) }
        }

        @JvmStatic
        fun get(): LifecycleOwner = newInstance
    }
}
