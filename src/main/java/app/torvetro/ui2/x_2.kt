package app.torvetro.ui2

/** Offset's factory (OffsetKt.Offset, packed) under its shrunk name in this package: the holder b3.x_2. */
typealias x_2 = b3.x_2
