/*
 * Groups child ConditionGroup items under one logic string; groups can nest.
 */
package app.automation

data class RuleGroup(val logic: String, val items: ArrayList<ConditionGroup>) : ConditionGroup {
    override fun toString() = "Grup(mantik=$logic, ogeler=$items)"
}
