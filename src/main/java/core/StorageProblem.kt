package core

/** Why the BYD recordings cannot be listed (the status card's copy of the recordings page's check). */
typealias StorageProblem = app.recording.ErrorKind
