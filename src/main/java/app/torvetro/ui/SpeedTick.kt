package app.torvetro.ui

/** One lane line at lateral [offset] from the car's centre; [dashed] lines scroll with the road. */
data class SpeedTick(val offset: Float, val dashed: Boolean)
