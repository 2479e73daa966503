package device

import app.recording.SourceUtils

/** The camera source codes the recorder can open. */
object CameraIds {
    /** An AVM channel ("avm:n"), an OEM path ("oem:n") or the mixed source ("karma", "karma:..."). */
    @JvmStatic
    fun isSupported(id: String): Boolean =
        SourceUtils.AVM_PATTERN.matches(id) || id.startsWith("oem:") || id == "karma" || SourceUtils.isKarma(id)
}
