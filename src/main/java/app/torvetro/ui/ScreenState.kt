package app.torvetro.ui

/**
 * The home screen's diagnostic snapshot DebugLog keeps (DebugLog.current): whether it is shown, the layout group, the
 * widget and its grid size, how the main view and the on-road scene settled, orientation and edit mode. Field order
 * follows DebugLog's initial value and describe().
 */
data class ScreenState(
    val visible: Boolean,
    val context: String,
    val widgetId: Int,
    val widgetVisible: Boolean,
    val gridWidth: Int,
    val gridHeight: Int,
    val mainNative: Boolean,
    val healthy: Boolean,
    val partition: String,
    val scene: String,
    val onRoad: Boolean,
    val parkingSurface: Boolean,
    val vertical: Boolean,
    val editing: Boolean,
) {
    /** The measured size of the home grid (MultiActionFunction, from its layout coordinates). */
    fun copy(width: Int, height: Int): ScreenState = copy(gridWidth = width, gridHeight = height)

    /** Shown or hidden (MultiActionFunction). */
    fun copy(active: Boolean): ScreenState = copy(visible = active)
}
