package app.settings

/** A setting offered as a row of choices; [key] is the vehicle command its chosen value is sent under. */
data class SettingOption(val key: String)
