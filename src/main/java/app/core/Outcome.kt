package app.core

/**
 * What the retry queue does with a sent record ([app.automation.RemovalAction]: remove it, remove it and notify,
 * or keep it for a retry), under the name the retry outcome ("Yeniden", app/automation/AppState.kt) extends.
 */
typealias Outcome = app.automation.RemovalAction
