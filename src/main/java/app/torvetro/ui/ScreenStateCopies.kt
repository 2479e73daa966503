package app.torvetro.ui

/**
 * The home screen snapshot under the names ListItemFactory writes it by: the drive mode's layout group (baglam),
 * its item count (w), shown, the scene key (sahne), the widget group expanded (wg) and the main layout live (ay).
 */
internal fun ScreenState.copy(
    mode: String,
    itemCount: Int,
    active: Boolean,
    sceneKey: String,
    expanded: Boolean,
    enabled: Boolean,
): ScreenState = copy(
    context = mode,
    widgetId = itemCount,
    visible = active,
    scene = sceneKey,
    widgetVisible = expanded,
    mainNative = enabled,
)
