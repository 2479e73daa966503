package app.recording

/** The card id picked for recording (null: none) and the id with its size to remember (null: keep). */
data class CardChoice(val selected: String?, val remember: Pair<String, Long>?)
