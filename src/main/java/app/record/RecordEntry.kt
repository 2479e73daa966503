package app.record

/** A recorded part, under the name the record delete request imports. */
typealias RecordEntry = app.recording.RecordedPart
