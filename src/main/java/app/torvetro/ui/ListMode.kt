package app.torvetro.ui

/**
 * The security page's views (kept in HomeState.kokpitBufferB): the sentry view, the safe-zone list, and moving a
 * safe zone on the map.
 */
enum class ListMode {
    NOBET,
    LISTE,
    TASI,
}
