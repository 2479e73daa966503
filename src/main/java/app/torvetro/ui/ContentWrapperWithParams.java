/*
 * Captures the values given to GlowEffectsKt.showSideGlow so the call can be replayed with
 * whatever Composer Compose passes in. invoke casts its first argument to Composer, reads the
 * second only as a Number, and forwards the eleven data fields in constructor order. Two flag
 * words follow the data: changed and changedFlags.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.trip.DigitalTwin;
import kotlin.Pair;
import kotlin.Unit;

import java.util.Set;

public final class ContentWrapperWithParams implements Function2<Object, Object, Object> {
    public final PathStore state;
    public final DigitalTwin info;
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final String label;
    public final Pair icon;
    public final boolean enabled;
    public final Function1 onChange;
    public final Modifier theme;
    public final float weight;
    public final Set options;
    /**
     * On replay this word gets bit 1 set and then goes through updateChangedFlags.
     */
    public final int changed;
    /**
     * Goes through updateChangedFlags without the extra bit.
     */
    public final int changedFlags;

    public ContentWrapperWithParams(PathStore pathStore, DigitalTwin digitalTwin, boolean z, boolean z2, String str, Pair pair, boolean z3, Function1 function1, Modifier modifier2, float f, Set set, int i, int i2) {
        this.state = pathStore;
        this.info = digitalTwin;
        this.showTitle = z;
        this.showSubtitle = z2;
        this.label = str;
        this.icon = pair;
        this.enabled = z3;
        this.onChange = function1;
        this.theme = modifier2;
        this.weight = f;
        this.options = set;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A ClassCastException results if obj is not a Composer or obj2 is not a Number. The flag
        // words are rebuilt on each call and never stored back.
        GlowEffectsKt.showSideGlow(this.state, this.info, this.showTitle, this.showSubtitle, this.label, this.icon, this.enabled, this.onChange, this.theme, this.weight, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags));
        return Unit.INSTANCE;
    }
}
