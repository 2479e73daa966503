/*
 * Function reference labelled createSegment on j_2 with that JVM signature; invoke builds a fresh
 * k_2 from the Long, the given k_2 and 0.
 */
package g4

import kotlin.jvm.internal.FunctionReferenceImpl

class g_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, k_2, k_2> {

    override fun invoke(p1: Long, p2: k_2): k_2 {
        return k_2(p1, p2, 0)
    }

    companion object {
        /**
         * Shared instance, created with arity 2 and flag 1.
         */
        @JvmField
        val g = g_2(
            2, j_2::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
