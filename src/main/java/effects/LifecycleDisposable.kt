package effects

/** The lifecycle-observer disposer (app.saveable.ObserverCleanup): takes the observer off its owner. */
typealias LifecycleDisposable = app.saveable.ObserverCleanup
