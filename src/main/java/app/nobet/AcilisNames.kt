package app.nobet

// The names ActionResult (the screen-relight watch's decision: what to do now and the watch's new
// state, as nobet.AcilisKarari holds them) gives its two parts.

/** What the relight watch does now (wait, relight, done, give up). */
typealias AnalyticsTracker2 = nobet.AcilisEylemi

/** The relight watch's state after the decision. */
typealias ClipStream = nobet.AcilisHali
