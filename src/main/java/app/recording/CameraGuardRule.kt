package app.recording

/** The DiLink 5 camera-use rule ([Dl5BmmRule]) under the name the camera panel asks it by (isGuardActive). */
typealias CameraGuardRule = Dl5BmmRule
