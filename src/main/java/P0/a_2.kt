package P0

import androidx.compose.ui.unit.Constraints

/** The static side of Constraints (a value class) under its shrunk name, over raw or boxed values. */
object a_2 {
    @JvmStatic
    fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    fun d(constraints: Constraints): Boolean = constraints.hasBoundedWidth

    @JvmStatic
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight

    fun g(constraints: Constraints): Int = constraints.maxHeight

    @JvmStatic
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth

    fun h(constraints: Constraints): Int = constraints.maxWidth

    @JvmStatic
    fun j(constraints: Long): Int = Constraints(constraints).minWidth

    fun j(constraints: Constraints): Int = constraints.minWidth
}
