package app.torvetro.logic

import app.automation2.Condition

/** Whether the condition tree can be stored in a rule: the leaf and depth limits and no tree error (Condition.isValid). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun Condition.isValid(): Boolean = isValid()
