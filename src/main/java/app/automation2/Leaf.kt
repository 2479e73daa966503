/*
 * Wraps one app.automation.Condition so it can sit as a leaf inside a Group tree.
 */
package app.automation2

data class Leaf(val condition: app.automation.Condition) : Condition {
    override fun toString(): String = "Yaprak(kosul=$condition)"
}
