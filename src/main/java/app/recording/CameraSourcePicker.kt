package app.recording

/** Picks the camera source to move to among usable candidate ids (kept in the inventory's order). */
object CameraSourcePicker {
    /** The first candidate, or null when there is none. */
    fun pickFirst(candidates: List<String>): String? = candidates.firstOrNull()
}
