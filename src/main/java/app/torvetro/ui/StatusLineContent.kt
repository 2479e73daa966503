/*
 * Draws one status or toggle row, with three layouts chosen by a kind that only the public
 * constructors set. These are an automation summary toggle, a region bar toggle, and a network
 * status line with an optional mobile data toggle. Fields are stored as Any and cast back in
 * invoke, so each kind relies on the constructor that created it. Each toggle handler is
 * remembered inside a replace group and rebuilt only when the values it captures change.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.automation.AutomationRule
import app.automation2.AutomationSummary
import app.climate.theme.NetworkSettings
import app.common.NetworkInfo
import app.common.RegionBarToggle
import app.input.localize

class StatusLineContent private constructor(
    private val kind: Int,
    private val active: Boolean,
    private val secondary: Any,
    private val primary: Any,
    private val extra: Any
) : Function2<Composer, Int, Unit> {

    /**
     * Builds kind 0, the automation summary toggle.
     */
    constructor(primary: AutomationSummary, secondary: AutomationRule, active: Boolean, extra: (Boolean) -> Unit) :
        this(0, active, secondary, primary, extra)

    /**
     * Builds kind 2, the network status line.
     */
    constructor(active: Boolean, primary: MutableState<NetworkInfo>, secondary: MutableState<Boolean?>, extra: NetworkSettings) :
        this(2, active, secondary, primary, extra)

    /**
     * Builds kind 1, the region bar toggle.
     */
    constructor(active: Boolean, secondary: AutomationRule, primary: MutableState<Any?>, extra: Context) :
        this(1, active, secondary, primary, extra)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val summary = primary as AutomationSummary
                    val title = localize("oto5.ozet.etkin")
                    // The row is enabled when the summary is already enabled, or when the rule is
                    // not running and active is false. For example, a disabled summary with a
                    // running rule gives a disabled row.
                    val enabled = summary.isEnabled || !(secondary as AutomationRule).isRunning() && !active
                    composer.startReplaceGroup(-1976551559)
                    val onToggle = extra as (Boolean) -> Unit
                    // The handler is rebuilt when the callback or the summary instance changes, so
                    // a remembered SummaryToggle never holds an old one.
                    val invalid = composer.changed(onToggle) or composer.changedInstance(summary)
                    var handler = composer.rememberedValue()
                    if (invalid || handler === Composer.Empty) {
                        handler = SummaryToggle(0, onToggle, summary)
                        composer.updateRememberedValue(handler)
                    }
                    val toggleHandler = handler as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    // The checked value is summary.isEnabled, while the enabled flag is the
                    // combined value computed above.
                    SettingsDialog(summary.isEnabled, title, enabled, toggleHandler, composer, 0, 0)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = localize("ow.bolgedeCubuk")
                    val rule = secondary as AutomationRule
                    // The row is enabled when active is true or the rule already has a region.
                    val enabled = active || rule.region != null
                    composer.startReplaceGroup(-1976514278)
                    val target = primary as MutableState<Any?>
                    val invalid = composer.changed(target) or composer.changedInstance(rule)
                    val context = extra as Context
                    // The context is part of the check, so a new context also rebuilds
                    // RegionBarToggle.
                    val invalidAll = invalid or composer.changedInstance(context)
                    var handler = composer.rememberedValue()
                    if (invalidAll || handler === Composer.Empty) {
                        handler = RegionBarToggle(rule, context, target, 19)
                        composer.updateRememberedValue(handler)
                    }
                    val toggleHandler = handler as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    SettingsDialog(active, title, enabled, toggleHandler, composer, 0, 0)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val network = primary as MutableState<NetworkInfo>
                    // Both the label text and its highlight depend on network.value.type being
                    // "mobil", and the highlight also needs active.
                    StatusLabel(
                        localize(if (network.value.type == "mobil") "ae.b.bagli" else "ust.kullanilmiyor"),
                        network.value.type == "mobil" && active,
                        composer,
                        0
                    )
                    val mobileState = secondary as MutableState<Boolean?>
                    val value = mobileState.value
                    // The mobile toggle is shown only once mobileState holds a value. Null hides
                    // it.
                    if (value != null) {
                        val checked: Boolean = value
                        val title = localize("ae.b.mobil")
                        composer.startReplaceGroup(1663736632)
                        val settings = extra as NetworkSettings
                        // Only settings is compared here. mobileState is captured when the handler
                        // is first built.
                        val invalid = composer.changed(settings)
                        var handler = composer.rememberedValue()
                        if (invalid || handler === Composer.Empty) {
                            handler = MobileDataToggle(settings, 14, mobileState)
                            composer.updateRememberedValue(handler)
                        }
                        val toggleHandler = handler as (Boolean) -> Unit
                        composer.endReplaceGroup()
                        // The third argument is always false here, unlike the computed flags of
                        // kinds 0 and 1.
                        SettingsDialog(checked, title, false, toggleHandler, composer, 0, 4)
                    }
                }
            }
        }
    }
}
