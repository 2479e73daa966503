package settings

import app.automation2.RuleTextBuilder

/** Rule durations as text. */
object Durations {
    /** [seconds] in the largest unit that divides it exactly, in language [lang] (RuleTextBuilder). */
    @JvmStatic
    fun format(seconds: Int, lang: String): String = RuleTextBuilder.formatDuration(seconds, lang)
}
