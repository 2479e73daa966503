package app.transfer

import app.recording.ClipStore

/** Clip and recording codes are 32 lowercase hex digits. */
object ClipKeys {
    fun isHexId(code: String): Boolean = ClipStore.kodPattern.matches(code)

    fun isValid(code: String): Boolean = isHexId(code)
}
