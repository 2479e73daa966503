package app.torvetro.arac.gosterge

/** Whether the dial strip is active, with which parts, and the stored install mark. */
data class StripDecision(val enabled: Boolean, val parts: Set<String>, val mark: String?)

/** The stored strip install mark, "process|part,part". */
object StripMark {
    fun build(parts: Set<String>, process: String): String = process + "|" + parts.joinToString(",")
}
