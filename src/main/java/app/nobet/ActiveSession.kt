package app.nobet

/** The sentry screen session that currently runs: its token and its start (elapsedRealtime ms). */
data class ActiveSession(val token: String, val startedAt: Long)
