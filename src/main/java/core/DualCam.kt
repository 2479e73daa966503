package core

import app.recording.CameraSource
import app.recording.LayoutConfig
import app.recording.SourceUtils

/** The composite (two-camera) recording choices over the camera inventory ([SourceUtils]). */
object DualCam {
    /** Whether the inventory offers a composite source. */
    fun supports(sources: List<*>): Boolean = SourceUtils.hasCandidateKarma(sources.filterIsInstance<CameraSource>())

    /** How many OEM cameras can take part (at most 2). */
    fun count(sources: List<*>): Int = SourceUtils.countOemCandidates(sources.filterIsInstance<CameraSource>())

    /** The composite layout the stored source code names, or null when the source is not a composite one. */
    fun configFor(code: String): LayoutConfig? = SourceUtils.parseKarma(code)
}
