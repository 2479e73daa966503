package dial

/** Outcome of importing one file: the stored id, or null with the file's errors. */
data class ImportResult(val name: String, val id: String?, val errors: List<*>)
