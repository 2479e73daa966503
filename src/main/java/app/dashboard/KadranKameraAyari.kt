package app.dashboard

internal data class KadranKameraAyari(
    val duzen: PanoramaMode = PanoramaMode.PANORAMA,
    val zamanlar: Set<DisplayElement> = defaultTimes,
    val yakin: Float = 1f,
    val ufuk: Float = 0f,
    val duzeltme: Float = 1f,
    val ayna: Boolean = false,
    val yavasKmh: Int = 40
) {
    companion object {
        val defaultTimes: Set<DisplayElement> =
            setOf(DisplayElement.DONUSTE, DisplayElement.YAVASTA)
        /**
         * Choices for yavasKmh in ascending order; its default of 40 is the largest step.
         */
        val speedSteps: List<Int> = listOf(10, 20, 30, 40)
    }
}
