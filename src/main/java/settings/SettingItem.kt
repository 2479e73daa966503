package settings

/**
 * One setting in the searchable settings list: its [key] (what the checked set holds), its shown
 * [label] and the [section] it stands under (shown beside it while searching).
 */
data class SettingItem(val key: String, val label: String, val section: String)
