/*
 * Wraps a single Condition as a leaf in the ConditionGroup tree.
 */
package app.automation

data class LeafNode(val condition: Condition) : ConditionGroup {
    override fun toString() = "Yaprak(kosul=$condition)"
}
