package app.torvetro.ui

/** SpeedometerScreen's names for the partition geometry that SegmentHelper computes. */
internal object PartitionGeometry {
    /** (start, size) of each section along [length] (height when stacked, width otherwise). */
    fun sectionSpans(layout: PartitionLayoutState, length: Float, gap: Float): List<Pair<Float, Float>> =
        SegmentHelper.computeBounds(layout, length, gap)

    /** The trackable app packages of all [layouts]' sections. */
    fun keySet(layouts: List<PartitionLayoutState>): Set<String> = SegmentHelper.collectPackageNames(layouts)

    /** Whether the shown ([shown]) sections hold any that draws content, i.e. not a placeholder. */
    fun hasVisibleSections(sections: List<Partition>, shown: Boolean): Boolean =
        shown && sections.any { it.kind != SignalResponse.PLACEHOLDER }
}
