package app.dashboard

class CameraRangeFunction(
    val height: Int,
    val seedCount: Long
) : (String) -> String {
    /**
     * The input string is ignored; only height and seedCount shape the result.
     */
    override fun invoke(it: String): String =
        GaugeUi.tabularNumStyleWithDefaults(height, 250, -0.045f, seedCount, false, 16)

}
