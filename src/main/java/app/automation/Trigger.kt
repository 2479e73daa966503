package app.automation

/** A parsed signal trigger "type:code[:target]". */
data class Trigger(
    val type: String,
    val signal: Signal,
    val target: Int?,
)
