package app.transfer

/** Screen size and the size of the surface the capture is drawn into, in pixels. */
class ScreenSize(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val surfaceWidth: Int,
    @JvmField val surfaceHeight: Int,
)
