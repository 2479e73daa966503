package app.torvetro.arac.gosterge

/** The helper's control binder calls (display info, transact) under the name the route launcher uses. */
internal typealias DisplayBridge = DeviceDiagnostics
