package app.tasks2

/** What the form's action row is set to once the form is reset: BELIRLE (set a value) when enabled, KAPAT (turn off) otherwise. */
enum class SettingAction { BELIRLE, KAPAT }
