/*
 * Zero-argument action that builds a fresh OtomasyonTaslagi from a captured AutomationRule each
 * time it runs. It passes that draft, along with four MutableState holders, to a screen update
 * function. Modes 0 and 1 both use ComposeScreens.updateSelection, and any other mode uses
 * BydScreens.updateDeviceSelection.
 */
package app.torvetro.ui;

import app.automation.AutomationRule;
import app.automation2.OtomasyonTaslagi;
import app.automation2.SihirbazAdimi;
import androidx.compose.runtime.MutableState;
import app.consumption.ui.BydScreens;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import util.CollectionUtils;
import app.torvetro.ui2.ComponentUtils;

public final class SummaryActionProvider implements Function0<Object> {
    public final int mode;
    public final AutomationRule rule;
    public final MutableState selection;
    public final MutableState draft;
    public final MutableState step;
    public final MutableState dialog;

    /**
     * The four states are stored as selection, draft, step and dialog in argument order, and every
     * branch forwards them in that same order.
     */
    public SummaryActionProvider(AutomationRule automationRule,
                                 MutableState mutableState, MutableState mutableState2, MutableState mutableState3,
                                 MutableState mutableState4,
                                 int m) {
        mode = m;
        rule = automationRule;
        selection = mutableState;
        draft = mutableState2;
        step = mutableState3;
        dialog = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // A new draft and model node are built on each invocation, with the OZET step, a
                // set holding only DETAY, false, and the rule's enabled flag read at click time.
                // Repeated clicks never share one draft object.
                ComposeScreens.updateSelection(selection, draft, step, dialog,
                        new OtomasyonTaslagi(rule, ComponentUtils.toModelNode(rule), SihirbazAdimi.OZET, CollectionUtils.toSet(SihirbazAdimi.DETAY),
                                false, rule.enabled, 64));
                return Unit.INSTANCE;
            case 1:
                ComposeScreens.updateSelection(selection, draft, step, dialog,
                        new OtomasyonTaslagi(rule, ComponentUtils.toModelNode(rule), SihirbazAdimi.OZET, CollectionUtils.toSet(SihirbazAdimi.DETAY),
                                false, rule.enabled, 64));
                return Unit.INSTANCE;
            default:
                BydScreens.updateDeviceSelection(selection, draft, step, dialog,
                        new OtomasyonTaslagi(rule, ComponentUtils.toModelNode(rule), SihirbazAdimi.OZET, CollectionUtils.toSet(SihirbazAdimi.DETAY),
                                false, rule.enabled, 64));
                return Unit.INSTANCE;
        }
    }
}
