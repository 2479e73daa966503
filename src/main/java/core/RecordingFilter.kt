package core

import app.recording.FilterRules

/** The event list's filter chips ("hepsi", "korunan", "aniFren", "nobet[:kind]", "elle", "surekli"). */
object RecordingFilter {
    /** True when the recording is the [selectedId] one (kept visible after a toggle) or its reasons match [filter]. */
    fun matches(filter: String, recording: Recording, selectedId: String?): Boolean =
        FilterRules.matchesFilter(filter, recording.part, selectedId)
}
