package effects

/** The lifecycle-observer disposer (app.saveable.ObserverCleanup). */
typealias ObserverDisposeAction = app.saveable.ObserverCleanup
