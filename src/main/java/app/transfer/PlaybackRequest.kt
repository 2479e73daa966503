package app.transfer

/** What a preview session plays: its opened source (TaskHandle). */
interface PlaybackRequest
