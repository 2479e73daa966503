/*
 * Click action that edits an automation rule and hands the result to onUpdate. Opcodes 0 and 4
 * select a step, and 1 and 2 swap a step with its previous or next neighbour. Opcode 3 replaces
 * the steps with the filterVisibleSteps result, and any other opcode toggles a weekday bit.
 * Selection and day changes go through session.prepare, while step edits go through
 * dispatchStepUpdate.
 */
package app.torvetro.ui

import app.automation.AutomationRule
import app.automation2.OtomasyonTaslagi
import app.recording.ModifierExtensions
import app.torvetro.ui2.DashboardComponents
import app.torvetro.ui2.dispatchStepUpdate

class StepReorderLambda(private val state: AutomationRule, private val index: Int, private val onUpdate: (AutomationRule) -> Unit, private val session: OtomasyonTaslagi, private val opcode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                onUpdate(session.prepare(state.copy(selectedIndex = index)))
                return Unit
            }
            1 -> {
                val steps = state.steps
                val j = index
                val j2 = j - 1
                // The swap happens only when both positions are in range and isValidOrder accepts
                // the new order; otherwise nothing is sent. For example, with three steps, index 0
                // has no previous step and yields null.
                val modifiedList = if (j < 0 || j >= steps.size || j2 < 0 || j2 >= steps.size) null else {
                    val newSteps = steps.toMutableList()
                    val first = newSteps.get(j)
                    newSteps.set(j, newSteps.get(j2))
                    newSteps.set(j2, first)
                    if (ModifierExtensions.isValidOrder(newSteps)) newSteps else null
                }
                if (modifiedList != null) {
                    dispatchStepUpdate(onUpdate, session, state, modifiedList, null)
                }
                return Unit
            }
            2 -> {
                val steps = state.steps
                val j = index
                val j3 = j + 1
                // The same rule applies downward: with three steps, index 2 has no next step, so
                // no update is sent.
                val modifiedList = if (j < 0 || j >= steps.size || j3 < 0 || j3 >= steps.size) null else {
                    val newSteps = steps.toMutableList()
                    val first = newSteps.get(j)
                    newSteps.set(j, newSteps.get(j3))
                    newSteps.set(j3, first)
                    if (ModifierExtensions.isValidOrder(newSteps)) newSteps else null
                }
                if (modifiedList != null) {
                    dispatchStepUpdate(onUpdate, session, state, modifiedList, null)
                }
                return Unit
            }
            3 -> {
                dispatchStepUpdate(onUpdate, session, state, DashboardComponents.filterVisibleSteps(index, state.steps), null)
                return Unit
            }
            4 -> {
                // Identical to opcode 0.
                onUpdate(session.prepare(state.copy(selectedIndex = index)))
                return Unit
            }
            else -> {
                // Toggle the weekday bit; a rule without any day is not applied
                val newDays = state.days xor (1 shl index)
                // For example, days 5 (0b101) with index 0 gives 4 and is sent, while days 1 with
                // index 0 gives 0 and is dropped.
                if (newDays != 0) {
                    onUpdate(session.prepare(state.copy(days = newDays)))
                }
                return Unit
            }
        }
    }
}
