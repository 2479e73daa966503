/*
 * One-argument callback that takes a Double, builds an updated AutomationRule, wraps it with
 * repository.withOtomasyon and passes the result to next. Variant 0 asks
 * TriggerRules.adjustRelease for a rule adjusted under key, and calls next only when that result
 * is non-null. Every other variant adds key mapped to the value into the rule's thresholds through
 * MapBuilder.plus, then copies the rule with that map.
 */
package app.torvetro.ui;

import app.automation.AutomationRule;
import app.automation2.OtomasyonTaslagi;
import app.automation2.TriggerRules;
import app.collections.MapBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;

import java.util.Map;

public final /* synthetic */ class ValueCollector implements Function1<Object, Object> {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Function1 next;
    public final /* synthetic */ OtomasyonTaslagi repository;
    public final /* synthetic */ AutomationRule source;
    public final /* synthetic */ String key;

    public /* synthetic */ ValueCollector(AutomationRule automationRule, String str, Function1 function1, OtomasyonTaslagi otomasyonTaslagi, int variant) {
        this.variant = variant;
        this.source = automationRule;
        this.key = str;
        this.next = function1;
        this.repository = otomasyonTaslagi;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        AutomationRule copy$default;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                double doubleValue = ((Double) obj).doubleValue();
                TriggerRules triggerRules = TriggerRules.INSTANCE;
                AutomationRule adjustRelease = TriggerRules.adjustRelease(this.source, this.key, doubleValue);
                // When adjustRelease returns null, next is not called at all.
                if (adjustRelease != null) {
                    this.next.invoke(this.repository.withOtomasyon(adjustRelease));
                }
                return unit;
            default:
                Double value = (Double) obj;
                String str = this.key;
                // A null Double throws here, before thresholds are touched.
                value.getClass();
                AutomationRule automationRule = this.source;
                Map thresholds = MapBuilder.plus(automationRule.thresholds, new Pair(str, value));
                // Mask 129023 has every bit from 0 to 16 set except bit 11. So only the twelfth
                // parameter, thresholds, is replaced, and every other field keeps its current
                // value.
                copy$default = AutomationRule.copy$default(automationRule, null, null, false, null, 0, 0, 0, null, null, null, false, thresholds, false, null, null, null, null, 129023);
                this.next.invoke(this.repository.withOtomasyon(copy$default));
                return unit;
        }
    }
}
