package app.torvetro.arac.gosterge

/** The shutdown reason DeviceDiagnostics keeps: the event CrashEventParser picked. */
typealias KadranTextKt = CrashEvent
