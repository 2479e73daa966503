package camera

import app.recording.CameraSource
import app.recording.LayoutConfig
import app.recording.SourceUtils

/** What the camera sources allow: a mixed layout, its pages, and the layout a source key names. */
object CameraSourceRules {
    /** A mixed ("karma") source is among the candidates. */
    @JvmStatic
    fun supportsSwitching(sources: List<*>): Boolean = SourceUtils.hasCandidateKarma(sources.filterIsInstance<CameraSource>())

    /** The mixed layout [sourceKey] names, or null when it is not a "karma:" key. */
    @JvmStatic
    fun findSelection(sourceKey: String): LayoutConfig? = SourceUtils.parseKarma(sourceKey)

    /** The number of OEM cameras offered for the mixed layout (at most 2): the layout pickers shown. */
    @JvmStatic
    fun selectedIndex(sources: List<*>): Int = SourceUtils.countOemCandidates(sources.filterIsInstance<CameraSource>())
}
