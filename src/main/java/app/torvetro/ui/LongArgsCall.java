/*
 * Defers a usage bar built from three longs and an int. Kind 0 draws DashboardScreens.storageBar,
 * and every other kind draws SeatComponents.usageBar with the same arguments.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import app.panel.SeatComponents;
import kotlin.Unit;

public final class LongArgsCall implements Function2<Object, Object, Object> {
    public final int kind;
    public final long first;
    public final long second;
    public final long third;
    public final int x;
    public final int flags;

    public LongArgsCall(long first, long second, long third, int x, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.x = x;
        this.flags = flags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each branch does its own casts, p1 to Composer and p2 to Number. It then passes the
        // longs in stored order, followed by x, the composer and the flags with bit 0 forced on,
        // for example 10 as changedFlags(11).
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                DashboardScreens.storageBar(this.first, this.second, this.third, this.x, composer, ComposerKt.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                SeatComponents.usageBar(this.first, this.second, this.third, this.x, composer2, ComposerKt.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
