package app.shared

/** withFrameNanos bloğu: kare zamanını kullanmaz, yalnızca bir karenin gelmesini bekletir. */
class FrameCallback(private val id: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {}
}
