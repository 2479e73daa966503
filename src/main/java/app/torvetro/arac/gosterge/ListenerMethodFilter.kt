/*
 * Serves as a one-argument predicate chosen by kind. Kind 0 checks that an Int key is missing from
 * the target map, and any other kind matches a two-parameter registerListener method taking the
 * target's type and an IntArray.
 */
package app.torvetro.arac.gosterge

import java.lang.reflect.Method

internal class ListenerMethodFilter(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any = when (kind) {
        0 -> (target as Map<*, *>)[o as Int] == null
        else -> {
            val method = o as Method
            method.name == "registerListener" && method.parameterTypes.size == 2 &&
                method.parameterTypes[0].isInstance(target) && method.parameterTypes[1] == IntArray::class.java
        }
    }
}
