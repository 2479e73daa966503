package vehicle

/**
 * STAND-IN: the views of the car picture. Nothing in the tree lists them or the label positions
 * on them (they come with the car's picture set), so this holds the two sides the tyre labels
 * tell apart (a view shows one front and one rear tyre) and no positions: with none, the view
 * draws no part labels.
 */
enum class VehicleView {
    SOL, SAG;

    /** The label positions of this view when the model has none of its own. */
    fun defaultPositions(): Map<VehiclePart, PartPosition> = emptyMap()

    companion object {
        /** The views in rotate order. */
        val all: List<VehicleView> get() = entries

        /** Per model (file name of its picture), per view (by ordinal), the positions in part-slot order. */
        val modelPositions: Map<String, List<List<PartPosition>>> = emptyMap()

        /** The model's position in [slot] of the view's entry, else the view's default for [part]. */
        fun positionFor(viewPositions: List<PartPosition>, defaults: Map<VehiclePart, PartPosition>, part: VehiclePart, slot: Int): PartPosition =
            viewPositions.getOrNull(slot) ?: defaults.getValue(part)
    }
}
