package app.transfer

/** What ends a preview session from outside: its stop hook (PendingTask kind 1). */
interface PlaybackListener
