package app.actions

import app.recording.DashcamManager
import app.recording.DashcamStatus

/**
 * The dashcam statuses DashcamManager holds, by the time each was recorded (DashcamStatus.timeMs):
 * the last recorded status under its time. ActionHandler kind 13 looks a status up by its time.
 */
val DashcamManager.cacheLock: Map<Long, DashcamStatus>
    get() = statusFlow.value.let { mapOf(it.timeMs to it) }
