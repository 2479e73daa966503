package app.climate.forms

/** One settings row of a form, named by its text key. */
data class SettingEntry(val titleKey: String)
