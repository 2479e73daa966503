package V2

/** Shrunk name of app.torvetro.ui.PermissionAction2 (same kinds: the callers' numbers pick the same branches). */
typealias PermissionAction2 = app.torvetro.ui.PermissionAction2
