package app.dial

/** The parser that records a dial's deferred draws (DialSpec's `paket`). */
typealias KadranPaketi = DashboardParser

/**
 * Elements parsed so far. A DialSpec keeps it as its window level: windowBounds pairs each window
 * with the same running count, so a window recorded later lies above the element.
 */
val DashboardParser.limit: Int get() = elementCount
