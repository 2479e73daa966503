package app.torvetro.ui

/** The playback position estimator with its seek override and base time ([EstimateTracker]). */
typealias DataSource2 = EstimateTracker
