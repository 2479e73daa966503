package app.torvetro.ui

/**
 * A mode's partition layout (BolmeDuzeni): shape, sections, divider fractions, collapsed (shown as the full single
 * section; callers also name it userAdjusted / closed) and stacked. The defaults are TAM with the default section.
 */
data class PartitionLayoutState(
    @JvmField
    val shape: VehicleSize = VehicleSize.TAM,
    val sections: List<Partition> = listOf(Partition.DEFAULT),
    @JvmField
    val dividers: List<Float> = emptyList(),
    val collapsed: Boolean = false,
    val stacked: Boolean = false,
) {
    val sablon: VehicleSize get() = shape
    val mode: VehicleSize get() = shape
    val isStacked: Boolean get() = stacked
    val userAdjusted: Boolean get() = collapsed
    val closed: Boolean get() = collapsed

    fun copy(userAdjusted: Boolean): PartitionLayoutState = copy(collapsed = userAdjusted)

    /** Closed = collapsed (DispatchTask). */
    fun copy(closed: Boolean, stacked: Boolean = this.stacked): PartitionLayoutState = copy(collapsed = closed, stacked = stacked)

    fun copy(dividers: List<Float>, userAdjusted: Boolean): PartitionLayoutState =
        copy(dividers = dividers, collapsed = userAdjusted)

    /** A collapsed layout always shows the full single section. */
    fun effectiveShape(): VehicleSize = if (collapsed) VehicleSize.TAM else shape

    fun effectiveSections(): List<Partition> = if (collapsed) listOf(Partition.DEFAULT) else sections

    fun isDefault(): Boolean = this == PartitionLayoutState()

    companion object {
        operator fun invoke(
            shape: VehicleSize,
            sections: List<Partition>,
            dividers: List<Float>,
            userAdjusted: Boolean,
            stacked: Boolean,
        ): PartitionLayoutState = PartitionLayoutState(shape, sections, dividers, collapsed = userAdjusted, stacked = stacked)
    }
}
