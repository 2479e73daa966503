package app.actions

import app.recording.SourceUtils

/** Which camera sources are combined (four-camera) views. */
object AvmSupport {
    /** True for a valid combined ("karma") source code, as SourceUtils.isKarma. */
    fun isSupported(code: String?): Boolean = SourceUtils.isKarma(code)
}
