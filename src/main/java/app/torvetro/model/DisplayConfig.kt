package app.torvetro.model

/** A display's settings with the list of entries matched to it ([mutabakat]). */
data class DisplayConfig(val mutabakat: List<Any?>)
