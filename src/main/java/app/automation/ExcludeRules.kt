package app.automation

/** Values of the "duzen" (split screen layout) step. */
object ExcludeRules {
    val codes: List<String> = listOf("ac", "kapat", "degistir", "esit", "haritaBuyuk", "torvetroBuyuk")

    /** The layout with no sections (SegmentHelper.EMPTY_SEGMENTS). */
    val segments: List<app.torvetro.ui.Partition> = emptyList()
}
