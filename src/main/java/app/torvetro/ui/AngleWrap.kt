package app.torvetro.ui

/** [target] shifted by whole turns to lie within half a turn of this angle, so an animation takes the short way round. */
fun Float.wrapDegrees(target: Float): Float {
    val diff = ((target - this) % 360f + 540f) % 360f - 180f
    return this + diff
}
