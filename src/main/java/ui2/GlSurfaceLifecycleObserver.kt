package ui2

/** The observer that resumes and pauses a GLSurfaceView with the lifecycle (app.ui2.LifecycleObserver kind 1). */
typealias GlSurfaceLifecycleObserver = app.ui2.LifecycleObserver
