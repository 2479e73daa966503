/*
 * Selects one of eleven orderings by sortKey and casts both arguments to the type that ordering
 * expects. Elements of any other type throw ClassCastException.
 */
package app.torvetro.ui

import app.automation.AutomationRule
import app.trip.ChargeSession
import app.recording.Reason
import app.recording.RecordedPart
import app.i18n.AppLanguages
import org.json.JSONObject

class SortComparator(private val sortKey: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (sortKey) {
        // Keys 0, 3, 5 and 8 compare b before a, giving descending order, here newest start first.
        0 -> compareValues((b as ChargeSession).startMs, (a as ChargeSession).startMs)
        1 -> compareValues((a as PackageEntry).appName.lowercase(), (b as PackageEntry).appName.lowercase())
        2 -> compareValues((a as Reason).timeMs, (b as Reason).timeMs)
        3 -> compareValues((b as RecordedPart).startMs, (a as RecordedPart).startMs)
        4 -> compareValues((a as AutomationRule).name.lowercase(), (b as AutomationRule).name.lowercase())
        // optLong yields 0 when bitisMs is missing, so such entries sort last.
        5 -> compareValues((b as JSONObject).optLong("bitisMs"), (a as JSONObject).optLong("bitisMs"))
        6 -> compareValues((a as Pair<*, *>).second as String, (b as Pair<*, *>).second as String)
        // Lowercases with the current app language's locale, whereas keys 1 and 4 use the default
        // lowercase.
        7 -> compareValues((a as PackageEntry2).ad.lowercase(AppLanguages.current.locale), (b as PackageEntry2).ad.lowercase(AppLanguages.current.locale))
        8 -> compareValues((b as TargetReading).yoffset, (a as TargetReading).yoffset)
        9 -> compareValues((a as TargetReading).target.y, (b as TargetReading).target.y)
        else -> compareValues((a as TargetReading).xoffset, (b as TargetReading).xoffset)
    }
}
