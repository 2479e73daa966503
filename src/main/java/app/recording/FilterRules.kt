package app.recording

/**
 * Filter logic: which recorded parts and reason entries match the selected filter chip.
 */
object FilterRules {

    /** Is the part in the selected chip (by name, else by its reason entries)? */
    fun matchesFilter(filter: String, part: RecordedPart, name: String?): Boolean =
        part.name == name ||
            matchesReasons(filter, part.reasons, part.preserved)

    /** Do the reason entries match the selected chip category?
     *  A filter that is not a known keyword or "nobet:<subject>" matches everything. */
    fun matchesReasons(filter: String, reasons: List<Reason>, preserved: Boolean): Boolean {
        val parts = filter.split(':')
        val known = when (parts.size) {
            1 -> parts[0] == "hepsi" || parts[0] == "korunan" || filterKeywords.contains(parts[0])
            2 -> parts[0] == "nobet" && subjectTypes.contains(parts[1])
            else -> false
        }
        // An unknown word, a "nobet" with an unknown subject, or three or more ':' parts matches
        // every part.
        if (!known || filter == "hepsi") return true
        // "korunan" and "surekli" are exact complements, so each part matches exactly one of them.
        if (filter == "korunan") return preserved || reasons.isNotEmpty()
        if (filter == "surekli") return !preserved && reasons.isEmpty()
        val category = filter.substringBefore(':')
        val sub = filter.substringAfter(':', "")
        // For "nobet:kisi", both category and sub-type must match. A bare keyword gets an empty
        // sub and matches any sub-type.
        return reasons.any { it.category == category && (sub.isEmpty() || it.subCategory == sub) }
    }

    val filterKeywords = setOf("aniFren", "nobet", "elle", "diger", "surekli")
    val subjectTypes = setOf("kisi", "hayvan", "arac", "hareket")
}
