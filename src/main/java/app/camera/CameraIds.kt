package app.camera

import app.recording.Dl5BmmRule

/** Checks on camera source ids. */
object CameraIds {
    /** Whether the source [id] may be used ([Dl5BmmRule.isAllowed]: always, except on DiLink 5 where the rule decides). */
    fun isSupported(id: String): Boolean = Dl5BmmRule.isAllowed(id)
}
