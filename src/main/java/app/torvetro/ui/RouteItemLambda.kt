/*
 * Composable lambda for one automation setting key, built in one of two modes picked by
 * constructor argument order. Mode 0 looks the key up and renders the matching editor: a numeric
 * stepper plus timing editor for registered settings, a bounded stepper for slider keys, a day
 * schedule, a location section, or a localized hint text. Mode 1 renders a suggestion chip for the
 * key. Every callback is remembered in the composition and rebuilt when onAction, the holder, the
 * rule or the key changes.
 */
package app.torvetro.ui

import androidx.compose.runtime.Composer
import app.torvetro.arac.byd.RuleActionLambda
import app.automation.AutomationRule
import automation.SettingRegistry
import app.automation2.OtomasyonTaslagi
import editor.SettingsKeyLabels
import editor.ValueRanges
import editor.suggestionChip
import editor.timingEditor
import location.LocationSection
import app.input.localize

// Mode 0 renders the editor body for one setting key; mode 1 renders the summary suggestion chip.
class RouteItemLambda private constructor(
    private val mode: Int,
    private val key: String,
    private val model: AutomationRule,
    private val onAction: (Any) -> Unit,
    private val holder: OtomasyonTaslagi,
) : (Any, Composer, Int) -> Unit {

    /**
     * The two public constructors take the same values and differ only in parameter order; this
     * order selects mode 0, the editor body.
     */
    constructor(key: String, model: AutomationRule, onAction: (Any) -> Unit, holder: OtomasyonTaslagi) :
        this(0, key, model, onAction, holder)

    /**
     * This order, with the rule last, selects mode 1, the suggestion chip.
     */
    constructor(key: String, onAction: (Any) -> Unit, holder: OtomasyonTaslagi, model: AutomationRule) :
        this(1, key, model, onAction, holder)

    override fun invoke(x: Any, p: Composer, a: Int) {
        when (mode) {
            0 -> {
                if ((a and 0x11) == 16 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    val k = key
                    val v = model
                    val h = holder
                    val m = onAction
                    // A registered setting takes precedence; the name-based branches below are
                    // tried only when find returns null.
                    val s = SettingRegistry.find(k)
                    if (s != null) {
                        p.startReplaceGroup(-266382326)
                        val choices = ValueRanges.forType(s.type.id)
                        p.startReplaceGroup(-1809705771)
                        // The stepper appears only when the key has a numeric value, a value range
                        // exists for the setting's type and the rule already holds a value for the
                        // key; otherwise only the timing editor is drawn.
                        if (SettingRegistry.hasNumericValue(k) && choices != null) {
                            v.values[k]?.let { current ->
                                p.startReplaceGroup(-747766036)
                                // The callback captures onAction, the holder, the rule and the key, so it is rebuilt
                                // when any of them changes. Otherwise it would write to a stale rule.
                                val changed = p.changed(m) or p.changedInstance(h) or p.changedInstance(v) or p.changed(k)
                                var u = p.rememberedValue()
                                if (changed || u === Composer.Empty) {
                                    u = ValueChangeLambda(v, k, m, h, 0)
                                    p.updateRememberedValue(u)
                                }
                                p.endReplaceGroup()
                                // Bounds, step and unit all come from the range looked up for the
                                // setting type, so the stepper cannot leave that range.
                                numericStepper(current, choices.min, choices.max, choices.step, choices.unit, 0.0, u as Function1<Any?, Unit>, p, 0, 32)
                            }
                        }
                        p.endReplaceGroup()
                        p.startReplaceGroup(-1809697717)
                        // The timing editor is shown for every registered setting, even when
                        // choices is null, and it gets its own remembered callback.
                        val changed = p.changed(m) or p.changedInstance(h)
                        var r = p.rememberedValue()
                        if (changed || r === Composer.Empty) {
                            // EditPanelCallback's first argument differs per branch: 1 here for
                            // timing, 2 for the day schedule and 3 for the location section, each
                            // over the same onAction and holder.
                            r = EditPanelCallback(1, m, h)
                            p.updateRememberedValue(r)
                        }
                        p.endReplaceGroup()
                        timingEditor(v, key, choices, r as Function1<Any?, Unit>, p, 0)
                        p.endReplaceGroup()
                    } else if (AutomationRule.sliderKeys.contains(k)) {
                        p.startReplaceGroup(-265951364)
                        // A slider key without a current value in the rule renders nothing inside
                        // its group.
                        v.values[k]?.let { current ->
                            // Allowed range depends on the kind of threshold
                            val r = if (W3.r_2.G0(k, "hiz", false)) 1.0 to 300.0 else if (W3.r_2.G0(k, "egim", false)) -45.0 to 45.0 else 1.0 to 100.0
                            p.startReplaceGroup(-747752423)
                            val changed = p.changed(m) or p.changedInstance(h) or p.changedInstance(v) or p.changed(k)
                            var u = p.rememberedValue()
                            if (changed || u === Composer.Empty) {
                                u = ValueChangeLambda(v, k, m, h, 1)
                                p.updateRememberedValue(u)
                            }
                            p.endReplaceGroup()
                            // Slider values move in whole steps of 1.0 with an empty unit, unlike
                            // registered settings, which use their range's step and unit.
                            numericStepper(current, r.first, r.second, 1.0, "", 0.0, u as Function1<Any?, Unit>, p, 27648, 32)
                        }
                        p.endReplaceGroup()
                    } else if (k == "saat") {
                        p.startReplaceGroup(-1809684295)
                        p.startReplaceGroup(-1809683893)
                        val changed = p.changed(m) or p.changedInstance(h)
                        var r = p.rememberedValue()
                        if (changed || r === Composer.Empty) {
                            r = EditPanelCallback(2, m, h)
                            p.updateRememberedValue(r)
                        }
                        p.endReplaceGroup()
                        DaySchedule(v, r as Function1<Any?, Unit>, p, 0)
                        p.endReplaceGroup()
                    } else if (k == "konumaGir" || k == "konumdanCik") {
                        p.startReplaceGroup(-265553293)
                        p.startReplaceGroup(-1809680814)
                        // With no location yet, a waiting hint is added above the section, but the
                        // location section is still drawn.
                        if (v.location == null) {
                            simpleText(localize("od.konumBekle"), p, 0)
                        }
                        p.endReplaceGroup()
                        p.startReplaceGroup(-1809678197)
                        val changed = p.changed(m) or p.changedInstance(h)
                        var r = p.rememberedValue()
                        if (changed || r === Composer.Empty) {
                            r = EditPanelCallback(3, m, h)
                            p.updateRememberedValue(r)
                        }
                        p.endReplaceGroup()
                        LocationSection(model, r as Function1<Any?, Unit>, false, p, 0, 4)
                        p.endReplaceGroup()
                    } else if (SettingsKeyLabels.isKnownKey(k)) {
                        p.startReplaceGroup(-1809675910)
                        simpleText(localize("od.t.tusAc"), p, 0)
                        p.endReplaceGroup()
                    } else {
                        p.startReplaceGroup(-1809674345)
                        // The fallback builds the text key from the setting key, so a key "x"
                        // looks up "od.t.x".
                        simpleText(localize("od.t." + k), p, 0)
                        p.endReplaceGroup()
                    }
                }
            }
            else -> {
                if ((a and 0x11) == 16 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    val k = key
                    // The summary text is localized with the key passed in as the "ad" argument.
                    val text = localize("oto5.ozet.oneri", "ad" to k)
                    p.startReplaceGroup(-1164681152)
                    val changed = p.changed(onAction) or p.changedInstance(holder) or p.changedInstance(model) or p.changed(k)
                    var action = p.rememberedValue()
                    if (changed || action === Composer.Empty) {
                        // The chip's action captures the same four values as the editor callbacks
                        // and passes 6 as its trailing argument.
                        action = RuleActionLambda(onAction, holder, model, k, 6)
                        p.updateRememberedValue(action)
                    }
                    p.endReplaceGroup()
                    suggestionChip(48, 56, p, action as () -> Unit, null, null, text, false, false)
                }
            }
        }
    }
}
