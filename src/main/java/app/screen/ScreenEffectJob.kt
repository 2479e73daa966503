/*
 * Suspending job that builds a flow from the cache state and hands it a StateCollector in case 0,
 * which moves animatable toward each new offset. The job resumes when the flow's b call completes.
 */
package app.screen

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.runtime.State

// Durumdan türeyen değerler toplanıp animasyona iletilir.
class ScreenEffectJob(val cache: State<Any?>, val animatable: androidx.compose.animation.core.Animatable<*, *>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val flow: J2.F1_2 = K.d_2.d0(B.y_2(cache, 5))
        val collector = StateCollector(animatable, 0, scope)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            flow.b(collector, continuation)
        }
    }
}
