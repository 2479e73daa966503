/*
 * Dispatches on kind, reading payload and state under casts that differ per kind, so both must
 * match the kind chosen at construction.
 */
package app.automation2

import app.automation.AutomationRule
import app.automation.PhoneInfo
import app.climate.theme.CarColorPalette
import app.climate.ui.ComposeHelpers
import app.consumption.ui.BydScreens
import app.rssi.observer.SelectedDevice
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.ui2.ComponentUtils
import androidx.compose.runtime.State
import app.climate.theme.accent
import app.climate.theme.textMuted

// kind 0: updates a rule flag, kind 1: builds a phone label, otherwise: draws a rotating dial
class SegmentEntry : (Any?) -> Any? {
    val kind: Int
    /**
     * The two-argument form always sets kind 1, with a rule as state and selected devices as
     * payload.
     */
    constructor(state: AutomationRule, payload: List<SelectedDevice>) {
        this.kind = 1
        this.state = state
        this.payload = payload
    }
    constructor(payload: Any?, kind: Int, state: Any?) {
        this.kind = kind
        this.payload = payload
        this.state = state
    }
    val payload: Any?
    val state: Any?
    override operator fun invoke(p1: Any?): Any? {
        // Kind 0: payload is a rule callback, called with a copy of the rule whose
        // locationCondition is p1.
        when (kind) { 0 -> {
        (payload as (AutomationRule) -> Unit)((state as AutomationRule).copy(locationCondition = p1 as Boolean))
        return Unit
    } 1 -> {
        val phone = p1 as PhoneInfo
        val baseName = if (phone.name.isBlank()) phone.address else phone.name
        if ((state as AutomationRule).enabled) {
            // Only enabled rules append " · " and the signal text of the first selected device
            // sharing the address.
            return ComposeHelpers.concat3Strings(baseName, " · ", BydScreens.getSignalText((payload as List<SelectedDevice>).firstOrNull { it.address == phone.address }))
        }
        return baseName
    } }
    val cx = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
    // Coordinates use a 32-unit grid scaled by u: centre (16,16), horizontal line from (3,16) to
    // (29,16).
    val u = c0.e_2.d(cx.size.packedValue) / 32f
    val cc = ComponentUtils.packFloatPair(16f * u, 16f * u)
    val p2 = ComponentUtils.packFloatPair(3f * u, 16f * u)
    val p3 = ComponentUtils.packFloatPair(29f * u, 16f * u)
    f0.d_2.o(cx, d0.u_2.c(0.55f, (payload as CarColorPalette).textMuted), p2, p3, u * 1.5f, 1, null, 480)
    val angle = ((state as State<*>).value as Number).toFloat()
    with(cx.drawContext) {
        val handleState = m()
        h().n()
        try {
            (c as e1.h_2).F(angle, cc)
            f0.d_2.o(cx, (payload as CarColorPalette).accent, p2, p3, u * 2.2f, 1, null, 480)
        } catch (e: Throwable) { HashCombiner.restartTimer(this, handleState); throw e }
        h().k()
        A(handleState)
    }
    cx.x((payload as CarColorPalette).accent, u * 1.8f, cc)
    return Unit
}
}
