package app.torvetro.arac.gosterge

/** The projection's state as the helper reports it (ProjectionManager2.projectionStateHolder). */
typealias ProjectionState = DisplayStatus
