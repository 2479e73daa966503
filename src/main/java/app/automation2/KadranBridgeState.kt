package app.automation2

/** Loading state of a screen: [IdleState] or one of [ScreenState]'s instances. */
interface KadranBridgeState
