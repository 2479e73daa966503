/*
 * Lambda that always returns true, shared through the companion field h.
 */
package animation

import kotlin.jvm.internal.Lambda

class q(i: Int) : Lambda<Any?>(i), () -> Any? {
    override fun invoke(): Any? = true

    companion object {
        @JvmField
        val h = q(0)
    }
}
