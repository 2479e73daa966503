package app.media

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** One playable item of a media list: title, subtitle (artist or source) and duration (ms, <= 0 unknown). */
data class MediaItem(val id: String, val title: String, val subtitle: String = "", val durationMs: Long = -1L)
