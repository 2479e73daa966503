package app.recording

/** A size limit in bytes with the kind it applies to (ComponentFactory 16, 17 and 19). */
class ResetLambda(val bytes: Long, val kind: Int)
