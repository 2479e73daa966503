/*
 * A composable two-argument function that replays one of three composables, picked by class id.
 * Each takes two objects, a long, flags and a final int. Id 0 calls
 * RecordingsScreen.renderSubtitle with a String and a Modifier. Id 1 calls MathUtils.layoutList
 * with a List and a Modifier. Any other id calls AppScreens.renderLabeledText with two Strings.
 */
package app.torvetro.ui;

import app.recording.AppScreens;
import app.recording.MathUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PanelActionLambda implements Function2 {
    public final int $r8$classId;
    /**
     * f$0 and f$1 are typed Object, and each branch casts them to the types its target needs. The
     * stored id must therefore match what was stored, or the cast fails.
     */
    public final Object f$0;
    public final Object f$1;
    public final long f$2;
    public final int f$3;
    public final int f$4;

    public PanelActionLambda(Object obj, Object obj2, long j, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = j;
        this.f$3 = i;
        this.f$4 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only f$3 gets bit 0 set and passes through K.d_2.g0; f$4 is forwarded unchanged
                // as the last argument. For example, an f$3 of 4 becomes 5.
                int changedFlags = K.d_2.g0(this.f$3 | 1);
                RecordingsScreen.renderSubtitle((String) this.f$0, (androidx.compose.ui.Modifier) this.f$1, this.f$2, composer, changedFlags, this.f$4);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = K.d_2.g0(this.f$3 | 1);
                MathUtils.layoutList((List) this.f$0, (androidx.compose.ui.Modifier) this.f$1, this.f$2, composer2, changedFlags2, this.f$4);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = K.d_2.g0(this.f$3 | 1);
                AppScreens.renderLabeledText((String) this.f$0, (String) this.f$1, this.f$2, composer3, changedFlags3, this.f$4);
                return Unit.INSTANCE;
        }
    }
}
