/*
 * Single-variable function for a solver: it replaces one of the three inputs to
 * GaugeMath.projectedBounds with the argument and returns one entry of the shared result array.
 */
package app.torvetro.ui

import kotlin.jvm.internal.Ref

class SolverStepLambda(private val startA: Ref.FloatRef, private val startB: Ref.FloatRef, private val result: FloatArray, private val scale: Float, private val config: CameraProjection, private val axis: Int) : Function1<Float, Float> {
    override fun invoke(value: Float): Float = when (axis) {
        // Axis 0 reads result[0], axis 1 reads result[2] and any other axis reads result[1]; each
        // call overwrites the array.
        0 -> { GaugeMath.projectedBounds(result, scale, config, value, startA.element, startB.element); result[0] }
        1 -> { GaugeMath.projectedBounds(result, scale, config, startA.element, value, startB.element); result[2] }
        else -> { GaugeMath.projectedBounds(result, scale, config, startA.element, startB.element, value); result[1] }
    }
}
