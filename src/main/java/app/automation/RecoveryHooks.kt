package app.automation

/**
 * Stand-in: nothing in the tree builds this; ActionMapper kind 22 only reads [restoreRule] from it.
 * Holds the automation rule to put back.
 */
class RecoveryHooks(val restoreRule: AutomationRule?)
