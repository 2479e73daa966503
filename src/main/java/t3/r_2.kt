package t3

/** The Runnable a handler timeout posts, under its shrunk name. */
typealias r_2 = java.lang.Runnable
