package app.climate.ui

/**
 * A bar layout edit for [ClimateShortcuts.updateShortcuts]. Kind 0 swaps the places of [first]
 * and [second]; when either is missing the layout comes back unchanged.
 */
internal class ActionHandler(
    private val kind: Int,
    private val first: String,
    private val second: String
) : (List<String>) -> List<String> {
    override fun invoke(layout: List<String>): List<String> {
        val from = layout.indexOf(first)
        val to = layout.indexOf(second)
        if (kind != 0 || from < 0 || to < 0 || from == to) return layout
        return layout.toMutableList().apply { this[from] = second; this[to] = first }
    }
}
