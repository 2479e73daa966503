package app.recording

/** The camera compatibility check as the throttled inventory check reaches it. */
typealias CameraProbe = CameraCompatCheck

/** The camera/USB video inventory a running check expects to stay unchanged. */
typealias ProbeListener = DisplaySnapshot
