package app.torvetro.ui

/** An entry stamped with the time ([time], ms) it was recorded, checked against an [ExpiryWindow]. */
interface TimedEntry {
    val time: Long
}
