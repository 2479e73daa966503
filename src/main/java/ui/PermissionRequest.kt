package ui

/**
 * The camera section's permissions button: ActionDispatcher4 kind 17 (launcher, context, settings state)
 * asks for the missing camera / microphone permissions, then the overlay, then the app details screen.
 */
typealias PermissionRequest = app.torvetro.ui.ActionDispatcher4
