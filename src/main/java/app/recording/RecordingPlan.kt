package app.recording

/** The recording plan in force ([RecordingPolicy.plan]). */
typealias RecordingPlan = RegistrationPlan
