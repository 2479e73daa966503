package app.automation

/** The rule being edited in the automation editor. */
typealias AutomationDraft = AutomationRule

/** One step of a rule under the editor's name. */
typealias AutomationStep = Step

/** The rule's trigger set, which the step rows use to offer the trigger-bound step kinds. */
val AutomationRule.type: Set<String> get() = triggers
