package app.torvetro.ui

/**
 * One group of appearance choices: its title key, its (key, label) options, the key [selectedKey]
 * reads from the settings and the copy [apply] makes for a picked key.
 */
data class SettingsGroupSpec(
    val titleKey: String,
    val options: List<Pair<String, String>>,
    val selectedKey: (ThemeSettings) -> String,
    val apply: (ThemeSettings, String) -> ThemeSettings,
)
