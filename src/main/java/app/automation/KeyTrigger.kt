package app.automation

/** Platform key names a key trigger may carry after "tus:" (KeyEvent.keyCodeToString of a known code). */
object KeyTrigger {
    private val keyCodeName = Regex("^KEYCODE_[A-Z0-9_]{1,40}$")

    /** True for a KEYCODE_ name; KeyEvent.keyCodeToString gives the bare number for unknown codes. */
    fun isKeyTrigger(name: String): Boolean = keyCodeName.matches(name)
}
