package app.dashboard

data class CameraDialSettings(
    val layout: PanoramaMode = PanoramaMode.PANORAMA,
    val rules: Set<DisplayRule> = defaultTimes,
    val nearDistance: Float = 1f,
    val horizon: Float = 0f,
    val correction: Float = 1f,
    val mirror: Boolean = false,
    val slowKmh: Int = 40
) {
    /** The camera part is on when any rule picks a time to show the camera (DashboardScreens reads it). */
    @JvmField
    val enabled: Boolean = rules.isNotEmpty()

    companion object {
        val defaultTimes: Set<DisplayRule> =
            setOf(DisplayRule.DONUSTE, DisplayRule.YAVASTA)
        /**
         * Choices for slowKmh in ascending order; its default of 40 is the largest step.
         */
        val times: List<Int> = listOf(10, 20, 30, 40)
    }
}
