package app.recording

/**
 * Timed camera processing stages; AdTimingStats keeps one AdTimingSample per entry. No code in
 * the tree records a stage yet, so no entry is named here.
 */
enum class CameraStage
