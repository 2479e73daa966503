package app.torvetro.ui

/** One tick of the tilt dial at [rotation] degrees; only [dashed] ticks can be selected. */
data class SpeedTick(val rotation: Float, val dashed: Boolean)
