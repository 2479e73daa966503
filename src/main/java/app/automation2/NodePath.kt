package app.automation2

/** A condition's place in the tree (the indices from the root), as [ConditionPath]. */
typealias NodePath = ConditionPath
