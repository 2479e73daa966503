package app.torvetro.arac.gosterge

/** One task in the helper's task list. */
data class TaskInfo(val packageName: String, val id: Int, val running: Boolean)
