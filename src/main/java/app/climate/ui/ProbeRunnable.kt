package app.climate.ui

/**
 * The service's sync worker runs this block in its own scope: the ride summary overlay loop of
 * [OverlayController], started with the service as its context.
 */
typealias ProbeRunnable = OverlayController
