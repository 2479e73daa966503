package automation

/** An automation condition (a rule's leaf test) under the name the condition editor imports. */
typealias Condition = app.automation.Condition
