package app.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Spring of the followed position (displacement threshold 0.01 px on both axes). */
private val followSpring = SpringSpec(visibilityThreshold = Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold))

/**
 * The launched step of StateCollector 0: springs [animatable] to the packed [target] offset. A compiled coroutine body
 * (scope, continuation); [completion] is the compiled lambda's own continuation slot (null when launched).
 */
class OffsetAnimationJob(
    val animatable: Animatable<*, *>,
    val target: Long,
    val completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val step: suspend () -> Unit = {
            (animatable as Animatable<Offset, AnimationVector2D>).animateTo(Offset(target), followSpring)
        }
        return step.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** snapTo(value) of [this] in its compiled form (continuation first): COROUTINE_SUSPENDED or the result. */
@Suppress("UNCHECKED_CAST")
fun Animatable<*, *>.e(continuation: Continuation<Any?>, value: Offset): Any? {
    val step: suspend () -> Unit = { (this as Animatable<Offset, AnimationVector2D>).snapTo(value) }
    return step.startCoroutineUninterceptedOrReturn(continuation)
}
