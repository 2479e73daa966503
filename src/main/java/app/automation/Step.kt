/*
 * Describes one rule step by type and value, with an optional condition, an optional condition
 * tree and a duration defaulting to 60 seconds.
 */
package app.automation

import app.automation2.Condition as ConditionGroup

data class Step(
    val type: String,
    @JvmField
    val value: String = "",
    val condition: Condition? = null,
    val durationSec: Int = 60,
    val tree: ConditionGroup? = null,
) {
    override fun toString(): String =
        "Adim(tur=$type, deger=$value, kosul=$condition, sureSn=$durationSec, agac=$tree)"
}
