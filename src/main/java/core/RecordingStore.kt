package core

import android.content.Context
import app.recording.ConfigHolder
import app.recording.ItemStore

/** The event list's view of every recording store (the app-wide ItemStore over DashcamManager's stores). */
class RecordingStore(context: Context) {
    private val items: ItemStore = ConfigHolder.itemStore(context)

    /** Every listed part of every store, each name once, newest first. */
    fun list(): List<Recording> = items.allFiles().map { Recording(it) }

    /** Deletes the part from every store listing it. */
    fun delete(recording: Recording) {
        items.removeItem(recording.id)
    }

    /** Sets or clears the kept flag of the part in every store listing it. */
    fun setProtected(recording: Recording, keep: Boolean) {
        items.setProtected(recording.id, keep)
    }
}
