package app.climate.config

import app.climate.forms.SettingEntry
import app.input.localize

/** The row's title in the current language. */
fun settingTitle(entry: SettingEntry): String = localize(entry.titleKey)
