package app.dashboard.anim

/**
 * Arithmetic on an animation state's value read through a star projection (`TransitionAnimationState<*, *>.value`
 * is Any?): the dial's animated values are Floats (or other Numbers). Kept in its own package so that only files
 * that import it see these operators.
 */
operator fun Any?.unaryMinus(): Float = -((this as Number).toFloat())

operator fun Any?.div(other: Float): Float = (this as Number).toFloat() / other
