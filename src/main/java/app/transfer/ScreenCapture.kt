package app.transfer

/** A screen source that can be started, stopped and given a quality profile. */
interface ScreenCapture : ScreenSource {
    /** Starts capturing; the sizes of the screen and of the capture surface. Throws [CaptureException]. */
    fun start(): ScreenSize

    fun stop()

    fun applyProfile(profile: QualityProfile)
}
