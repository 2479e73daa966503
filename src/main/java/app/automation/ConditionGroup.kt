package app.automation

/**
 * A node of a condition tree in this package's own form: a [LeafNode] holding one condition or a
 * [RuleGroup] joining nodes under a connective ("ve"/"veya"); the twin of app.automation2.Condition.
 */
sealed interface ConditionGroup
