/*
 * Defers one of two composables behind a single Function2. The Place constructor sets kind 0, and
 * invoke then draws DashboardComponents.drawSensorCard. The Double constructor sets kind 1, and
 * invoke then draws ComponentUtils.drawPowerGauge. Both modes share the Object-typed slots, so a
 * slot's name does not say what it holds, and invoke casts each slot back to the type its
 * constructor stored.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Triple;
import kotlin.Unit;
import app.torvetro.ui2.ComponentUtils;

public final class DualModeCall implements Function2<Object, Object, Object> {
    public final int kind;
    public final Modifier callbacks;
    public final int flags;
    /**
     * In the gauge mode, fifth holds the fourth string and fourth holds the Triple. This follows
     * the Double constructor's parameter order rather than the slot names.
     */
    public final Object fifth;
    public final Object fourth;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public DualModeCall(Place owner, Modifier callbacks, Function2 first, Function0 second, Function0 third, Function1 fourth, Function0 fifth, int flags) {
        this.kind = 0;
        this.owner = owner;
        this.callbacks = callbacks;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the constructors set kind, to 0 or 1, so the casts in each branch match what was
        // stored. A slot holding null also passes the casts.
        switch (this.kind) {
            case 0:
                DashboardComponents.drawSensorCard((Place) this.owner, this.callbacks, (Function2) this.first, (Function0) this.second, (Function0) this.third, (Function1) this.fourth, (Function0) this.fifth, composer, ComposerKt.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ComponentUtils.drawPowerGauge((Double) this.owner, (String) this.first, (String) this.second, (String) this.third, (String) this.fifth, (Triple) this.fourth, this.callbacks, composer, ComposerKt.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    public DualModeCall(Double owner, String first, String second, String third, String fifth, Triple fourth, Modifier callbacks, int flags) {
        this.kind = 1;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.callbacks = callbacks;
        this.flags = flags;
    }
}
