package app.torvetro.ui

/**
 * The road-scene image levels, in the order of SelectionState.webpPattern (yolda/alcak|orta|yuksek).
 * BoardUtils relies on this order: a level falls back to the ones declared before it.
 */
enum class Level2 { ALCAK, ORTA, YUKSEK }
