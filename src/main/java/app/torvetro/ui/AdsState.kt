package app.torvetro.ui

/** The state the banner rows read: [HomeState] holds the counter (counterState) they recompose on. */
typealias AdsState = HomeState
