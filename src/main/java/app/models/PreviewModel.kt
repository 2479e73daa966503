package app.models

/** What a preview shows: its [title] and its length in ms ([durationMs], the seek bar's end). */
class PreviewModel(val title: String, val durationMs: Long)
