package app.torvetro.ui

import app.automation.AutomationRule
import app.automation2.MessageFormatter

/** findConflicts over the editor's list as it is held (nullable rows); empty rows take no part. */
@JvmName("findConflictsOfNullable")
internal fun MessageFormatter.findConflicts(saved: AutomationRule, list: List<AutomationRule?>): List<String> =
    findConflicts(saved, list.filterNotNull())
