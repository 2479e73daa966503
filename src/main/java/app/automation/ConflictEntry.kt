package app.automation

/** Another rule ([code], [name]) that drives the same vehicle feature [key] differently. */
data class ConflictEntry(val code: String, val name: String, val key: String)
