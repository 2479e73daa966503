package app.transfer

/** A screen capture start that failed for a reason sent to the phone as the error code. */
class CaptureException(val reason: String) : Exception(reason)
