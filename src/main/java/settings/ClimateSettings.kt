package settings

/**
 * The climate screen's settings as ActionTask kind 1 edits them: the indexes of the selected items (a tap toggles
 * one; the task builds a new copy and hands it on inside a new screen.UiState).
 */
data class ClimateSettings(val selectedItems: Set<Int> = emptySet())
