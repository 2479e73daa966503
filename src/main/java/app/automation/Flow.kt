/*
 * Pairs an obstacle with a flag that marks whether it applies before a step, as a flow item.
 */
package app.automation

data class Flow(
    val block: Obstacle,
    val beforeStep: Boolean,
) : FlowItem {
    override fun toString(): String = "Akis(engel=$block, adimOncesi=$beforeStep)"
}
