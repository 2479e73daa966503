/*
 * Holds the arguments for DashboardComponents.closableSurface (three ints, a Function0 and a
 * ComposableLambda) and draws it when invoked with a Composer and a Number. The composer and the
 * derived flags go last.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;

public final class FiveArgCall implements Function2<Object, Object, Object> {
    public final int first;
    public final int second;
    public final int third;
    public final Function0 owner;
    public final ComposableLambda config;
    public final int flags;

    public FiveArgCall(int first, int second, int third, Function0 owner, ComposableLambda config, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
        this.config = config;
        this.flags = flags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 of the stored flags is set before conversion, so a stored 0 is passed as
        // changedFlags(1). The other values go through as captured.
        DashboardComponents.closableSurface(this.first, this.second, this.third, this.owner, this.config, composer, ComposerKt.changedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
