package app.torvetro.model

/** The location reporter's status (code, last send time, HTTP status, sent count): app.tracker's snapshot. */
typealias StatusSnapshot = app.tracker.StatusSnapshot
