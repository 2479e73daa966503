/*
 * Applies one edit to an AutomationRule and passes the result to a callback, with classId choosing
 * the edit. Cases 0 to 2 pass the rule unchanged. Case 3 sets a Region built from AppRepository's
 * last fix. Any other value rebuilds the triggers using the strings konumaGir and konumdanCik.
 */
package app.torvetro.ui;

import app.automation.AppRepository;
import app.automation.AutomationRule;
import app.automation.OtomasyonKonumu;
import app.automation.Region;
import app.input.MediaUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationEventAction implements Function0 {
    public final int classId;
    public final Function1 context;
    public final AutomationRule source;

    public LocationEventAction(int i, Function1 function1, AutomationRule automationRule) {
        this.classId = i;
        this.context = function1;
        this.source = automationRule;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.context;
        AutomationRule automationRule = this.source;
        switch (this.classId) {
            case 0:
                function1.invoke(automationRule);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(automationRule);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(automationRule);
                return Unit.INSTANCE;
            case 3:
                OtomasyonKonumu lastFix = AppRepository.INSTANCE.getLastFix();
                // With no last fix the callback is not called at all, so the rule stays as it was.
                if (lastFix != null) {
                    String localize = MediaUtilsKt.localize("v9.oto.konum");
                    Region region = new Region(localize, lastFix.getEnlem(), lastFix.getBoylam(), 250);
                    // The mask 130559 clears only bit 9, so copy$default replaces just the tenth
                    // argument, the region, and keeps the other sixteen properties.
                    function1.invoke(AutomationRule.copy$default(automationRule, null, null, false, null, 0, 0, 0, null, null, region, false, null, false, null, null, null, null, 130559));
                }
                return Unit.INSTANCE;
            default:
                // The mask 129527 clears bits 3, 9 and 10. triggers take the value from B3.I_2.O,
                // the region becomes null and the eleventh property becomes false.
                function1.invoke(AutomationRule.copy$default(automationRule, null, null, false, B3.I_2.O(automationRule.triggers, (Iterable) B3.m_2.x0(new String[]{"konumaGir", "konumdanCik"})), 0, 0, 0, null, null, null, false, null, false, null, null, null, null, 129527));
                return Unit.INSTANCE;
        }
    }
}
