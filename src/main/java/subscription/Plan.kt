package subscription

/**
 * The held licence document's plan: [code] ("deneme" for the trial), [expiresAt] the subscription end
 * (abonelikBitis, seconds; null without end), [offlineUntil] the end of running without internet
 * (kiraBitis, seconds).
 */
data class Plan(val code: String, val expiresAt: Long?, val offlineUntil: Long)
