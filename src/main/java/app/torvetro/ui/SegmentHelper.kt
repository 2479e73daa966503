/*
 * Edits PartitionLayoutState values for a screen split into segments by VehicleSize (TAM, IKI or
 * UC). Dividers are fractions of the height, and clamping keeps each segment a minimum share.
 * Segment lists are resized, replaced or scanned for app package names. Each edit returns a copy,
 * or the unchanged state when input is rejected. setWeight and highlightSegment both pass through
 * normalizeWeights, and computeBounds turns the dividers into pixel spans.
 */
package app.torvetro.ui

import app.automation.ExcludeRules

internal object SegmentHelper {

    /**
     * Needs at least two dot-separated parts, each starting with a letter, so "com.example"
     * matches and "example" does not.
     */
    @JvmField
    val PACKAGE_PATTERN = Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+")

    /** [PACKAGE_PATTERN] under the name SliderValueAction reads (its read only makes sure this holder is set up). */
    @JvmField
    val pattern: Regex = PACKAGE_PATTERN

    /**
     * Packages that isTrackablePackage rejects even when the name matches the pattern.
     */
    private val EXCLUDED_PACKAGES = setOf(
        "app.torvetro.arac",
        "com.byd.avc",
        "com.android.phone",
        "com.android.dialer",
        "com.android.incallui",
        "com.android.server.telecom",
        "com.byd.bluetoothcall",
        "com.android.systemui",
        "com.android.settings",
        "com.byd.carplay.ui",
        "com.byd.androidauto",
        "com.google.android.projection.sink",
    )

    val EMPTY_SEGMENTS: List<Partition> = ExcludeRules.segments

    /** The values of the automation "duzen" step (ActionCommandJob). */
    val ALL: List<String> = ExcludeRules.codes

    /**
     * Gives one divider fraction fewer than the segment count: none for TAM, a 0.6 split for IKI,
     * and thirds for UC.
     */
    fun defaultWeights(layout: VehicleSize): List<Float> =
        when (layout) {
            VehicleSize.TAM -> emptyList()
            VehicleSize.IKI -> listOf(0.6f)
            VehicleSize.UC -> listOf(0.33333334f, 0.6666667f)
        }


    /**
     * A wrong count or a NaN or infinite entry resets to the defaults. For UC, [0.5, 0.55] keeps
     * 0.5 and lifts the second to 0.7, because the second divider must sit at least 0.2 below the
     * first.
     */
    fun normalizeWeights(layout: VehicleSize, weights: List<Float>): List<Float> =
        if (weights.size != layout.segmentCount - 1) defaultWeights(layout)
        else if (weights.any { it.isInfinite() || it.isNaN() }) defaultWeights(layout)
        else when (layout) {
            VehicleSize.TAM -> emptyList()
            VehicleSize.IKI -> listOf(weights[0].coerceIn(0.25f, 0.75f))
            else -> {
                val first = weights[0].coerceIn(0.2f, 0.6f)
                listOf(
                    first,
                    weights[1].coerceIn(first + 0.2f, 0.8f),
                )
            }
        }

    /**
     * Returns a (top, height) pair per segment, with the gap split at inner edges. A height of
     * 100, dividers [0.5] and a gap of 10 give (0, 45) and (55, 45). Dividers must have
     * segmentCount - 1 entries, or the boundary lookup runs out of range.
     */
    fun computeBounds(state: PartitionLayoutState, availableHeight: Float, gap: Float): List<Pair<Float, Float>> {
        val preview = state.effectiveShape()
        // Checks effectiveShape, but the segment count below comes from shape.
        if (preview == VehicleSize.TAM) return listOf(0f to availableHeight)

        val boundaries = listOf(0f) + state.dividers.map { it * availableHeight } + availableHeight
        val layout = state.shape
        return (0 until layout.segmentCount).map { segIndex ->
            val top = boundaries[segIndex] + if (segIndex > 0) gap / 2f else 0f
            val bot = boundaries[segIndex + 1] - if (segIndex < layout.segmentCount - 1) gap / 2f else 0f
            // Clamps the height at zero when the gap is larger than the segment.
            top to maxOf(0f, bot - top)
        }
    }

    @JvmStatic
    fun setWeight(state: PartitionLayoutState, weightIndex: Int, value: Float): PartitionLayoutState {
        if (weightIndex !in state.dividers.indices) return state
        if (value.isInfinite() || value.isNaN()) return state
        val w = state.dividers.toMutableList().also { it[weightIndex] = value }
        // Three segments: keep both dividers at least 0.2 apart
        if (state.shape == VehicleSize.UC) {
            if (weightIndex == 0) {
                w[0] = value.coerceIn(0.2f, 0.6f)
                w[1] = maxOf(w[1], w[0] + 0.2f)
            } else {
                w[1] = value.coerceIn(0.4f, 0.8f)
                w[0] = minOf(w[0], w[1] - 0.2f)
            }
        }
        return state.copy(dividers = normalizeWeights(state.shape, w))
    }

    /**
     * Rejects an out-of-range index, a kind that is not both editable and selectable, and an APP
     * segment whose package fails isTrackablePackage.
     */
    fun replaceSegment(
        state: PartitionLayoutState,
        index: Int,
        replacement: Partition,
    ): PartitionLayoutState {
        if (index !in state.sections.indices) return state
        val it = replacement.kind
        if (!it.editable || !it.selectable) return state
        if (it == SignalResponse.APP && !isTrackablePackage(replacement.packageName)) return state
        val updated = state.sections.toMutableList()
        val previous = updated[index]
        // A unique kind already placed elsewhere swaps places with the replaced segment
        val duplicate = if (it.unique) {
            updated.indexOfFirst { other ->
                other.kind.unique &&
                    segmentLabel(other) == segmentLabel(replacement)
            }
        } else {
            -1
        }
        // The old segment moves to the duplicate's slot, so a unique label is never placed twice.
        if (duplicate >= 0 && duplicate != index) {
            updated[duplicate] = previous
        }
        updated[index] = replacement
        return state.copy(sections = updated)
    }

    /**
     * True only when z is set and some segment is a PLACEHOLDER.
     */
    fun shouldShowPlaceholder(bolmeler: List<Partition>, z: Boolean): Boolean =
        z && bolmeler.any { it.kind == SignalResponse.PLACEHOLDER }

    /**
     * APP segments are told apart by package, so two different apps get different labels.
     */
    fun segmentLabel(segment: Partition): String =
        if (segment.kind == SignalResponse.APP) "uygulama:${segment.packageName.orEmpty()}" else segment.kind.key

    /**
     * The same shape only clears userAdjusted and keeps the dividers. A new shape trims or pads
     * the sections and resets the dividers to the defaults.
     */
    fun resetSegments(state: PartitionLayoutState, targetLayout: VehicleSize): PartitionLayoutState {
        if (targetLayout == state.shape) return state.copy(userAdjusted = false)
        val updated = state.sections.take(targetLayout.segmentCount).toMutableList()
        val fillKinds = listOf(SignalResponse.PRIMARY, SignalResponse.SECONDARY)
        while (updated.size < targetLayout.segmentCount) {
            // Pads with PRIMARY first, then SECONDARY. Going from [PRIMARY] to UC adds SECONDARY,
            // then SECONDARY again once both kinds are present.
            val nextKind =
                fillKinds.firstOrNull { kind -> updated.isEmpty() || updated.none { it.kind == kind } }
                    ?: SignalResponse.SECONDARY
            updated.add(Partition(nextKind))
        }
        return PartitionLayoutState(
            shape = targetLayout,
            sections = updated,
            dividers = defaultWeights(targetLayout),
            userAdjusted = false,
            stacked = state.stacked && targetLayout != VehicleSize.TAM,
        )
    }

    /**
     * Gathers package names from APP segments in the effective sections of every layout, keeping
     * only trackable ones.
     */
    fun collectPackageNames(list: List<PartitionLayoutState>): Set<String> =
        list.flatMap { layoutState -> layoutState.effectiveSections()
            .filter { it.kind == SignalResponse.APP }
            .mapNotNull { it.packageName } }.filter { isTrackablePackage(it) }.toSet()


    /**
     * Returns null for TAM or when no segment matches. For UC with target 1, the weights [0.15,
     * 0.7, 0.15] sum to [0.15, 0.85], and normalizing turns that into [0.2, 0.8].
     */
    fun highlightSegment(
        state: PartitionLayoutState,
        predicate: (Partition) -> Boolean,
    ): PartitionLayoutState? {
        val layout = state.shape
        if (layout == VehicleSize.TAM) return null
        val targetIndex = state.sections.indexOfFirst(predicate)
        if (targetIndex < 0) return null

        val normal = 0.3f / (layout.segmentCount - 1).toFloat()
        val weights = (0 until layout.segmentCount).map { if (it == targetIndex) 0.7f else normal }
        // Cumulative ends of the segments; the last one (the total) is not a divider
        val bounds = weights.runningReduce { acc, weight -> acc + weight }
        return state.copy(dividers = normalizeWeights(layout, bounds.dropLast(1)), userAdjusted = false)
    }

    /**
     * Caps names at 128 characters before the regex runs, so overlong input is turned away first.
     */
    fun isTrackablePackage(s: String?): Boolean =
        s != null &&
            s.length <= 128 &&
            PACKAGE_PATTERN.matches(s) &&
            s !in EXCLUDED_PACKAGES
}
