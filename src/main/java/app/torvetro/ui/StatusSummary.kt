package app.torvetro.ui

/** A status card's summary: [title], the joined [detail] line and whether it needs [attention] (shown as a warning). */
data class StatusSummary(val title: String, val detail: String, val attention: Boolean)
