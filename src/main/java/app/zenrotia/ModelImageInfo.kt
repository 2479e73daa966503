package app.zenrotia

/**
 * A model's 360° image source: its folder under arac360 (null when the model has none), the
 * suggested tyre pressures (bar) and the images' credit ([eser]); ModelGorseli under the names
 * the model catalogue and the image loader use.
 */
data class ModelImageInfo(
    val folder: String?,
    val tireBarFront: Double? = null,
    val tireBarRear: Double? = null,
    val eser: String = "",
    val tireBarFullLoadRear: Double? = null,
)
