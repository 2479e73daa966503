package app.actions

/** Gives the current trip tracking snapshot a session sends for a tracking request ("takip"), under the name CommandDispatcher imports. */
typealias TrackingProvider = () -> Any?
