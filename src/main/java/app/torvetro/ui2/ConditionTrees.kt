package app.torvetro.ui2

import app.automation2.Condition
import app.automation2.Group
import app.automation2.TreeOps

/** The edited condition tree in the form a step stores: empty groups dropped, then simplified (TreeOps.simplify). */
fun toDisplayNode(group: Group): Condition = TreeOps.simplify(TreeOps.removeEmptyGroups(group))
