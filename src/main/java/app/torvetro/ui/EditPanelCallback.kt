/*
 * Adapts edit-panel results into updates of an automation draft, choosing the update by mode.
 * Modes 0 to 4 and the fallback each build a new draft from the argument and pass it to the
 * callback. The callback is skipped only in mode 4, when the group or the updated draft is null.
 */
package app.torvetro.ui

import app.automation.AutomationRule
import app.automation2.Group
import app.automation2.OtomasyonTaslagi

class EditPanelCallback(private val mode: Int, private val callback: Function1<OtomasyonTaslagi, Unit>, private val draft: OtomasyonTaslagi) : Function1<Any?, Unit> {
    /**
     * Fixes mode 4, the path that replaces the draft's root group.
     */
    constructor(draft: OtomasyonTaslagi, callback: Function1<OtomasyonTaslagi, Unit>) : this(4, callback, draft)

    public override fun invoke(r: Any?) {
        when (mode) {
            // Expects a non-null AutomationRule here and in the fallback branch; any other
            // argument fails the cast.
            0, 1, 2, 3 -> duzenlePaneliYaz(callback, draft, r as AutomationRule)
            4 -> {
                val p1 = r as Group?
                if (p1 != null) {
                    val p2 = draft.withRoot(p1)
                    if (p2 != null) {
                        callback(p2)
                    }
                }
            }
            else -> {
                val p3 = draft.withOtomasyon(r as AutomationRule)
                callback(p3)
            }
        }
    }
}

/** Writes the rule edited in a panel back into the draft and hands the draft on. */
internal fun duzenlePaneliYaz(callback: (OtomasyonTaslagi) -> Unit, draft: OtomasyonTaslagi, otomasyon: AutomationRule) {
    callback(draft.withOtomasyon(otomasyon))
}
