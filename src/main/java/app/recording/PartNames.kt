package app.recording

/** A part's name: its creation time in ms and 8 hex digits, as RecordingStore.createPartFile names it (without ".mp4"). */
internal val nameRegex = Regex("[0-9]+_[0-9a-f]{8}")

/** A listed part needs a source key that fits the 80 characters the listing keeps of it (EvidenceJson). */
internal fun isValidLabelLength(length: Int): Boolean = length in 1..80
