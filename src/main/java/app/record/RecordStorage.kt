package app.record

/** The recording stores' front (list, find, delete parts), under the name the record delete request imports. */
typealias RecordStorage = app.recording.ItemStore
