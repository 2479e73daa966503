package app.torvetro.ui

import app.automation2.KadranBridgeState

/**
 * The kadran page state after its stored session was removed (ClearSessionAction kind 0), next to
 * IdleState and ScreenState's instances; one shared instance, compared by identity.
 */
object SessionClosedAction : KadranBridgeState
