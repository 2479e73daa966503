package app.torvetro.ui

/** Pack state: no version of the pack is installed. */
data object NotInstalled : MarkerInterface
