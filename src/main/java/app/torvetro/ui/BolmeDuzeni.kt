/*
 * Immutable partition layout holding a shape, sections, separators and closed and stacked flags;
 * the effective getters replace shape and sections with the full single default when closed.
 */
package app.torvetro.ui

import util.singletonListOf

data class BolmeDuzeni(
    val bicim: PartitionShape = PartitionShape.TAM,
    val bolmeler: List<Partition> = singletonListOf(Partition.DEFAULT),
    val ayiraclar: List<Partition> = emptyList(),
    val kapali: Boolean = false,
    val ustUste: Boolean = false,
) {
    // A closed layout always shows the full single partition.
    val effectiveShape: PartitionShape
        get() = if (kapali) PartitionShape.TAM else bicim

    val effectiveSections: List<Partition>
        get() = if (kapali) singletonListOf(Partition.DEFAULT) else bolmeler

    val isStacked: Boolean
        get() = ustUste

    /**
     * Uses data-class equality against an all-defaults instance, so any changed field, separators
     * included, makes this false.
     */
    val isDefault: Boolean
        get() = this == BolmeDuzeni()
}
