package app.ui2

/**
 * The home-screen layout (per drive mode partitions, the automatic mode switch "dz.baglamOto" = auto) under the
 * drive-mode section's name.
 */
typealias DashboardContent = app.torvetro.ui.Layout2
