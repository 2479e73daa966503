/*
 * Captures a FileSource, three booleans, three floats and a flags word for
 * DashboardComponents.VehicleDiagram, and draws the diagram when a composer invokes it.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FlagsCall implements Function2<Object, Object, Object> {
    public final FileSource view;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final float x;
    public final float y;
    public final float z;
    public final int flags;
    /**
     * Chooses a branch in invoke, but every kind, 0 included, leads to the same VehicleDiagram
     * call with the same arguments.
     */
    public final int kind;

    public FlagsCall(FileSource view, boolean firstFlag, boolean secondFlag, boolean thirdFlag, float x, float y, float z, int flags, int kind) {
        this.kind = kind;
        this.view = view;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.x = x;
        this.y = y;
        this.z = z;
        this.flags = flags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts p1 to Composer and p2 to Number itself, so a wrong type throws inside
        // the chosen branch, before the diagram is entered.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // flags is passed with bit 0 forced on, for example 6 as changedFlags(7).
                DashboardComponents.VehicleDiagram(this.view, this.firstFlag, this.secondFlag, this.thirdFlag, this.x, this.y, this.z, composer, ComposerKt.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                DashboardComponents.VehicleDiagram(this.view, this.firstFlag, this.secondFlag, this.thirdFlag, this.x, this.y, this.z, composer2, ComposerKt.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
