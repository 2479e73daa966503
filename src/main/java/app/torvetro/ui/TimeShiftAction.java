/*
 * Builds a changed copy of an AutomationRule with copy$default and hands it to onChange, so the
 * stored rule object is not modified. Kind 0 flips one bit of days. Kinds 1 and 2 move minutes
 * back or forward by offset, wrapping at 1440. Any other kind sets days to offset.
 */
package app.torvetro.ui;

import app.automation.AutomationRule;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TimeShiftAction implements Function0<Object> {
    public final int kind;
    public final Function1 onChange;
    public final AutomationRule state;
    public final int offset;

    /**
     * The three-argument form always builds a kind 0 toggle, with offset as the bit position.
     */
    public TimeShiftAction(int offset, Function1 onChange, AutomationRule state) {
        this.kind = 0;
        this.state = state;
        this.offset = offset;
        this.onChange = onChange;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        AutomationRule updated;
        switch (this.kind) {
            case 0:
                // For example, days 5 and offset 2 give bit 4 and a result of 1, which is
                // published. Days 4 and offset 2 give 0, so onChange is skipped.
                int dayBit = 1 << this.offset;
                AutomationRule automationRule = this.state;
                int toggledDays = automationRule.days ^ dayBit;
                // at least one day must stay selected
                if (toggledDays != 0) {
                    updated = AutomationRule.copy$default(automationRule, null, null, false, null, 0, toggledDays, 0, null, null, null, false, null, false, null, null, null, null, 131039);
                    this.onChange.invoke(updated);
                }
                return Unit.INSTANCE;
            case 1:
                AutomationRule automationRule2 = this.state;
                // Adding 1440 before subtracting keeps the result in 0 to 1439 while offset is at
                // most minutes + 1440. For example, minutes 10 and offset 30 give 1420.
                updated = AutomationRule.copy$default(automationRule2, null, null, false, null, (((automationRule2.minutes + 1440) - this.offset) % 1440) + 0, 0, 0, null, null, null, false, null, false, null, null, null, null, 131055);
                this.onChange.invoke(updated);
                return Unit.INSTANCE;
            case 2:
                AutomationRule automationRule3 = this.state;
                // For example, minutes 1430 and offset 20 give 1450 % 1440 = 10.
                updated = AutomationRule.copy$default(automationRule3, null, null, false, null, ((automationRule3.minutes + this.offset) % 1440) + 0, 0, 0, null, null, null, false, null, false, null, null, null, null, 131055);
                this.onChange.invoke(updated);
                return Unit.INSTANCE;
            default:
                // offset becomes the whole days mask as given, 0 included, unlike kind 0.
                updated = AutomationRule.copy$default(this.state, null, null, false, null, 0, this.offset + 0, 0, null, null, null, false, null, false, null, null, null, null, 131039);
                this.onChange.invoke(updated);
                return Unit.INSTANCE;
        }
    }

    public TimeShiftAction(int offset, int kind, Function1 onChange, AutomationRule state) {
        this.kind = kind;
        this.onChange = onChange;
        this.state = state;
        this.offset = offset;
    }
}
