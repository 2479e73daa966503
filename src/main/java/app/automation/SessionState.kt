package app.automation

/**
 * Mutable state of one running automation: the failure message and its source text, the label of
 * a skipped run, the failing step, the result code of the last command and the phone
 * notifications queued until the run ends.
 */
class SessionState {
    @Volatile var message: String? = null
    @Volatile var label: String? = null
    @Volatile var count: Int = 0
    @Volatile var source: String? = null
    @Volatile var detail: String? = null
    @Volatile var mode: String? = null
    val items: MutableList<String> = ArrayList()
}
