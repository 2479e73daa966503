package app.torvetro.arac.gosterge

/** A sentry screen job waiting to be sent to the helper: its token, duration in seconds and expiry. */
data class PairingRequest(val expiresAt: Long, val code: String, val level: Int)
