package app.recording

/** A recorded part's telemetry side file as read for the player's info label (model.OverlayData). */
typealias SummaryParser = model.OverlayData
