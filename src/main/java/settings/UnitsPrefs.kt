package settings

/** The language the rule texts are written in, which names the units of a duration (gün/sa/dk/sn). */
data class UnitsPrefs(val unit: String)
