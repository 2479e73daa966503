package util

import app.recording.Dl5BmmRule

/** Small helpers of the dashcam settings panel. */
object Utils {
    /** A text placeholder pair for Strings.get ("n" to count ...). */
    fun pairOf(name: Any?, value: Any?): Pair<Any?, Any?> = Pair(name, value)

    /** Whether the camera source [code] may be used on this unit ([Dl5BmmRule.isAllowed]). */
    fun isUsableSource(code: String): Boolean = Dl5BmmRule.isAllowed(code)
}
