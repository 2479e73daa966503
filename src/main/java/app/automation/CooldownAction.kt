package app.automation

/** What to do with a cooldown mark: clear it, set it to now, or keep it. */
enum class CooldownAction { Clear, Mark, Keep }
