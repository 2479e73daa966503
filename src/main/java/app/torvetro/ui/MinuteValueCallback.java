/*
 * Zero-argument action that, when invoked, boxes a minute-of-day value as an Integer and hands it
 * to a stored callback. classId decides whether the value is shifted first. With 9 it moves back
 * 30 minutes and with 10 it moves forward 30 minutes, both wrapping around a 1440-minute day.
 * Every other value passes minuteOfDay unchanged. The callback's own result is ignored, and invoke
 * always returns Unit.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MinuteValueCallback implements Function0<Object> {
    public final Function1 callback;
    /**
     * The shifting cases assume a value from 0 to 1439, but the code does not check this range.
     */
    public final int minuteOfDay;
    public final int classId;

    public MinuteValueCallback(Function1 callback, int minuteOfDay, int classId) {
        this.callback = callback;
        this.minuteOfDay = minuteOfDay;
        this.classId = classId;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Cases 0 to 8 each pass the stored minute as it is. They differ only in their
                // label.
                Integer numValueOf = Integer.valueOf(this.minuteOfDay);
                this.callback.invoke(numValueOf);
                return Unit.INSTANCE;
            case 1:
                Integer numValueOf2 = Integer.valueOf(this.minuteOfDay);
                this.callback.invoke(numValueOf2);
                return Unit.INSTANCE;
            case 2:
                Integer numValueOf3 = Integer.valueOf(this.minuteOfDay);
                this.callback.invoke(numValueOf3);
                return Unit.INSTANCE;
            case 3:
                Integer numValueOf4 = Integer.valueOf(this.minuteOfDay);
                this.callback.invoke(numValueOf4);
                return Unit.INSTANCE;
            case 4:
                Integer numValueOf5 = Integer.valueOf(this.minuteOfDay);
                this.callback.invoke(numValueOf5);
                return Unit.INSTANCE;
            case 5:
                Integer numValueOf6 = Integer.valueOf(this.minuteOfDay);
                this.callback.invoke(numValueOf6);
                return Unit.INSTANCE;
            case 6:
                Integer numValueOf7 = Integer.valueOf(this.minuteOfDay);
                this.callback.invoke(numValueOf7);
                return Unit.INSTANCE;
            case 7:
                Integer numValueOf8 = Integer.valueOf(this.minuteOfDay);
                this.callback.invoke(numValueOf8);
                return Unit.INSTANCE;
            case 8:
                Integer numValueOf9 = Integer.valueOf(this.minuteOfDay);
                this.callback.invoke(numValueOf9);
                return Unit.INSTANCE;
            case 9:
                // Adding 1410 is the same as subtracting 30 modulo 1440, and it keeps the sum
                // non-negative for in-range input. For example, 10 becomes 1420 and 600 becomes
                // 2010 % 1440 = 570.
                Integer numValueOf10 = Integer.valueOf((this.minuteOfDay + 1410) % 1440);
                this.callback.invoke(numValueOf10);
                return Unit.INSTANCE;
            case 10:
                // Wraps past midnight. For example, 1430 becomes 1460 % 1440 = 20, and 100 becomes
                // 130.
                Integer numValueOf11 = Integer.valueOf((this.minuteOfDay + 30) % 1440);
                this.callback.invoke(numValueOf11);
                return Unit.INSTANCE;
            case 11:
                // Case 11 and the default repeat the unchanged form used by cases 0 to 8.
                Integer numValueOf12 = Integer.valueOf(this.minuteOfDay);
                this.callback.invoke(numValueOf12);
                return Unit.INSTANCE;
            default:
                Integer numValueOf13 = Integer.valueOf(this.minuteOfDay);
                this.callback.invoke(numValueOf13);
                return Unit.INSTANCE;
        }
    }
}
