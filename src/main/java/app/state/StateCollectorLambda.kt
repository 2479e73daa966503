package app.state

import D.c0_2
import kotlinx.coroutines.flow.Flow as F
import kotlin.jvm.internal.r_2

// Wraps the downstream collector and hands it to the upstream, whose collect never returns.
class H_2(private val i: F) : suspend (e_2<Any?>) -> Unit {
    override suspend fun invoke(collector: e_2<Any?>) {
        // A new r_2 is created on every call, so collections share no state.
        val ref = r_2(0)
        i.b(c0_2(ref, 8, collector))
    }
}
