package app.torvetro.ui

/**
 * The share/community screen with nothing open (no code, no membership): what the share sheet and
 * DerivedState set the screen to when the session is cleared. Their original lines name it
 * ClearSessionAction, which is also the (original) Java action class of this package, so they
 * reach it through an import alias.
 */
object ClearedSession : Tagged
