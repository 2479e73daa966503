package app.panel

import app.recording.RecordingSettings

/** Call form of [RecordingSettings.isCardOnly]: recording goes to the card only. */
fun RecordingSettings.isCardOnly(): Boolean = isCardOnly
