package actions

/**
 * The park-limit stepper actions: one step of an int limit state, clamped and stored in the
 * preferences (kinds 8/9 SOC limit down/up, 10/11 12 V limit down/up in tenths of a volt).
 */
typealias StepActions = app.ui2.DurationStepAction
