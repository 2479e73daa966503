package app.recording

/** The recording plan under the park menu's name (RecordingPolicy.save/update take it). */
typealias ParkSettings = RegistrationPlan
