package app.telemetry

/** Tanı gönderimlerinin son başarı ve son deneme zamanı, son başarıdan beri deneme sayısı. */
class ActivityState {
    // Long.MIN_VALUE means never.
    var lastSuccessMs: Long = Long.MIN_VALUE
    var lastActivityMs: Long = Long.MIN_VALUE
    var attemptsSinceSuccess: Int = 0
}
