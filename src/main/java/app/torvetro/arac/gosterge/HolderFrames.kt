package app.torvetro.arac.gosterge

/**
 * The frame lines of a native crash report (RequestHolder kind 3) are held in its untyped `extra`
 * slot; DeviceDiagnostics.toJson walks them as the list they are.
 */
internal operator fun Any?.iterator(): Iterator<*> = (this as Iterable<*>).iterator()
