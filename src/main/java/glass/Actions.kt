package glass

// Compiled click actions of the handover panel (ScreenRenderer3), under the names it imports.

/** Writes a fixed value to a state by index (9: "kod", 10: "iste", the handover method choice). */
typealias StateSetter = app.byd.ui.StateResetAction

/** The "later" button of the handover panel (10, 11, 12: DevirManager.clearMessage, which postpones). */
typealias DismissAction = app.byd.ui.ScreenCommandLambda
