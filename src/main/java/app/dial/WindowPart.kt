package app.dial

data class WindowPart(
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float,
    val mask: String?,
    val window: Window2,
    val style: Appearance
) : DataSource2() {
    /**
     * Returns the stored style; the nullable mask has no effect on it.
     */
    override val snapshot: Appearance get() = style

    /** True for a window showing the front camera, which then has to run for the dial. */
    val enabled: Boolean get() = window.kaynak == WindowSource.CAMERA_FRONT

    override fun toString(): String =
        "PencereParca(x=$left, y=$top, en=$width, boy=$height, maske=$mask, pencere=$window, g=$style)"
}
