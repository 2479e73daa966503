package app.dial

/**
 * A dial part's motion: a rotation about a pivot ([Spin]) or a slide by an offset ([DragOffset]),
 * both driven by a speed value.
 */
sealed class Motion
