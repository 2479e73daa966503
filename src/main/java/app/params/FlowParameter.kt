package app.params

/** A step of an automation flow as the editor holds it: its [type] and the number or text the user set. */
data class FlowParameter(val type: String, val number: Double?, val text: String?)
