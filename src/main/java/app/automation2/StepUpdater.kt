/*
 * Applies an editor value to a step according to mode: 0 turns a Group into a single condition or
 * a display tree, 1 formats a Double as the step value, and any other mode sets durationSec.
 */
package app.automation2

import app.automation.Step
import app.torvetro.logic.isValid
import app.torvetro.ui2.toDisplayNode
import app.torvetro.ui2.updateStepValue

class StepUpdater(private val callback: (Step) -> Unit, private val step: Step, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                // A null input, or a group with no leaves, returns without calling callback.
                val group = input as Group? ?: return
                val leaves = TreeOps.collectLeaves(group)
                if (leaves.isEmpty()) return
                // A group holding only leaves, with exactly one of them, becomes a plain condition
                // and clears tree.
                val updatedStep = if (TreeOps.hasOnlyLeaves(group) && leaves.size == 1) {
                    step.copy(condition = leaves.single(), tree = null)
                } else {
                    val displayNode = toDisplayNode(group)
                    // An invalid display tree gives null, so callback is skipped.
                    if (displayNode.isValid()) step.copy(condition = null, tree = displayNode) else null
                }
                if (updatedStep != null) callback(updatedStep)
            }
            1 -> {
                val duration = input as Double
                // Rounded to one decimal place; the decimal part is dropped when it is zero
                val durationInTenths = Math.round(duration * 10)
                // For example, 2.34 gives 23, then 2 and 3, so "2.3"; 2.0 gives 20, then "2".
                val wholePart = durationInTenths / 10
                val decimalPart = durationInTenths % 10L
                val value = if (decimalPart == 0L) wholePart.toString() else "$wholePart.$decimalPart"
                updateStepValue(callback, step, value)
            }
            else -> {
                // toInt truncates toward zero, so 4.9 becomes 4 seconds.
                val intValue = (input as Double).toInt()
                callback(step.copy(durationSec = intValue))
            }
        }
    }
}
