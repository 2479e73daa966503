package app.torvetro.ui

import app.automation2.KadranBridgeState

/**
 * The kadran page state after the edited draft was deleted from the store (StateResetAction kind 0),
 * shown through [showScreen]; one shared instance, compared by identity like [SessionClosedAction].
 */
object ResetSessionAction : KadranBridgeState
