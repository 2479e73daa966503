package core

/** The last launch of the composite (karma) camera: its time, outcome ("calisti" / "acilamadi") and failure reason. */
typealias KarmaResult = app.recording.CameraKarmaEntry
