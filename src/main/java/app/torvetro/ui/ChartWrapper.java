/*
 * Captures a name, a long id, a count, a Modifier and two masks so AutomationScreensKt.InfoText
 * can be called again later with a new Composer. invoke casts its first argument to Composer and
 * checks that the second is non-null. It then forwards the captured values, with the changed mask
 * given its lowest bit and passed through updateChangedFlags.
 */
package app.torvetro.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final /* synthetic */ class ChartWrapper implements Function2<Object, Object, Object> {
    public final /* synthetic */ int count;
    public final /* synthetic */ int changed;
    public final /* synthetic */ long id;
    public final /* synthetic */ int flags;
    /**
     * Modifier forwarded to InfoText as its fourth argument.
     */
    public final /* synthetic */ Modifier state;
    public final /* synthetic */ String name;

    public /* synthetic */ ChartWrapper(String str, long id, int count, Modifier modifier2, int changed, int flags) {
        this.name = str;
        this.id = id;
        this.count = count;
        this.state = modifier2;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier2 = this.state;
        int flags = this.flags;
        AutomationScreensKt.InfoText(this.name, this.id, this.count, modifier2, composer, changedFlags, flags);
        return Unit.INSTANCE;
    }
}
