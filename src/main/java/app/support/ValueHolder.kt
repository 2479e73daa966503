package app.support

/**
 * One time slot of the password screen's list (PasswordSettingsContent): its offset in hours from
 * now ([value]; 0 is the current slot) and the label shown beside it. The list is ordered by the
 * offset's magnitude (AbsoluteValueComparator).
 */
class ValueHolder(@JvmField val value: Int, @JvmField val label: String) {
    val hours: Int get() = value
}
