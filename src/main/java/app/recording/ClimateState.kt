package app.recording

/**
 * State of a camera group's probe: SimpleState.first (not tried), SimpleState.second (works),
 * AttemptState (tries so far) or LockMap (failed with its reason).
 */
abstract class ClimateState
