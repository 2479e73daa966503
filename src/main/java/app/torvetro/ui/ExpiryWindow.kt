package app.torvetro.ui

/** How long a timed entry stays valid: [duration] ms plus a [grace] ms allowance (an entry older than both has expired). */
data class ExpiryWindow(val duration: Long, val grace: Long)
