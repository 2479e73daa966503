package app.controls

import app.automation.Step

/**
 * Block structure of a rule's steps as StepRunner runs them: "eger" opens a block, "degilse"
 * splits it and "son" closes it.
 */
object StepIndexing {
    /** The nesting depth of each step; "degilse" and "son" stand at the depth of their "eger". */
    fun indentLevels(steps: List<Step>): List<Int> {
        var depth = 0
        return steps.map { step ->
            when (step.type) {
                "eger" -> depth++
                "degilse" -> (depth - 1).coerceAtLeast(0)
                "son" -> {
                    depth = (depth - 1).coerceAtLeast(0)
                    depth
                }
                else -> depth
            }
        }
    }

    /** The 1-based number of each step; the block markers "degilse" and "son" get none. */
    fun stepNumbers(steps: List<Step>): List<Int?> {
        var number = 0
        return steps.map { step -> if (step.type == "degilse" || step.type == "son") null else ++number }
    }
}
