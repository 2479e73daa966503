package app.effects

/** The permissions page's launcher for the multiple-permissions contract, as its request block (PermissionCheckFlow) takes it. */
typealias PermissionFlowSource = androidx.activity.compose.ManagedActivityResultLauncher
