package app.entries

/** The kind of task a [TaskRecord] is made from; its [level] passes to the records made from it. */
data class TaskTemplate(val level: Int)
