package app.automation2

import kotlin.jvm.internal.Ref

/**
 * A node of a condition tree: a [Leaf] holding one condition, or a [Group] joining nodes under a
 * connective.
 */
sealed interface Condition {
    /** At most 16 leaves and 3 levels of groups, and no error found by [TreeOps.validate]. */
    fun isValid(): Boolean {
        val errors = ArrayList<TreeError>()
        TreeOps.validate(Ref.IntRef(), errors, this, emptyList(), false)
        return errors.isEmpty() && TreeOps.countLeaves(this) <= 16 && TreeOps.depth(this) <= 3
    }
}
