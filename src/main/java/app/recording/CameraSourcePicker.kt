package app.recording

/** Picks a camera source among candidate ids. */
object CameraSourcePicker {
    /** The first id by the camera priority order ([pickCamera]); null when none fits. */
    fun pickFirst(ids: ArrayList<String>): String? = ids.pickCamera()
}
