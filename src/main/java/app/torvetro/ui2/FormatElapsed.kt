package app.torvetro.ui2

/** A span such as the age of the last data ("n sn", "n dk", "n sa", "h sa m dk"). */
fun formatElapsed(ms: Long): String = DashboardComponents.formatDurationSeconds(ms)
