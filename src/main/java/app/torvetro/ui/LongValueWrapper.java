/*
 * Replays one of two composables with captured arguments, and the constructor used decides which
 * one. The IconSource constructor sets variant 0, so invoke calls BatteryScreens.ColoredIcon. The
 * Modifier constructor sets variant 1, so invoke calls ComponentUtils.coloredDot. In both branches
 * invoke takes a Composer and an Integer, builds the changed mask by setting the lowest bit of
 * count and running it through updateChangedFlags, and passes index as the last argument.
 */
package app.torvetro.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.graphics.IconSource;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.torvetro.ui2.ComponentUtils;

public final /* synthetic */ class LongValueWrapper implements Function2<Object, Object, Object> {
    public final /* synthetic */ int count;
    /**
     * Holds either an IconSource or a Modifier. invoke casts it according to variant, so the
     * constructor that sets each variant must also store the matching type.
     */
    public final /* synthetic */ Object state;
    public final /* synthetic */ long id;
    public final /* synthetic */ int variant;
    public final /* synthetic */ int index;

    public /* synthetic */ LongValueWrapper(long id, Modifier modifier2, int count, int index) {
        this.variant = 1;
        this.id = id;
        this.state = modifier2;
        this.count = count;
        this.index = index;
    }

    public /* synthetic */ LongValueWrapper(IconSource iconSource, long id, int count, int index) {
        this.variant = 0;
        this.state = iconSource;
        this.id = id;
        this.count = count;
        this.index = index;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                long id = this.id;
                int index = this.index;
                BatteryScreens.ColoredIcon((IconSource) this.state, id, composer, changedFlags, index);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                Modifier modifier2 = (Modifier) this.state;
                int index2 = this.index;
                ComponentUtils.coloredDot(this.id, modifier2, composer2, changedFlags2, index2);
                return Unit.INSTANCE;
        }
    }
}
