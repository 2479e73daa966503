/*
 * A composable two-argument function that replays a RecordingsScreen.renderContent call. The call
 * uses eight captured arguments, the Composer it receives and flags derived from f$8. Both switch
 * branches make the identical call, so class id 0 and any other id behave the same.
 */
package app.torvetro.ui;

import app.recording.CacheStatus;
import app.recording.ScreenState;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LayoutContentLambda implements Function2 {
    public final int $r8$classId;
    public final ScreenState f$0;
    public final CacheStatus f$1;
    public final boolean f$2;
    public final int f$3;
    public final androidx.compose.ui.Modifier f$4;
    public final boolean f$5;
    public final LocalDate f$6;
    public final Function1 f$7;
    public final int f$8;

    /**
     * Constructor parameters follow the order renderContent expects for its first eight arguments;
     * the last two are the flags and the class id.
     */
    public LayoutContentLambda(ScreenState screenState, CacheStatus cacheStatus, boolean z, int i, androidx.compose.ui.Modifier modifier2, boolean z2, LocalDate localDate, Function1 function1, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$0 = screenState;
        this.f$1 = cacheStatus;
        this.f$2 = z;
        this.f$3 = i;
        this.f$4 = modifier2;
        this.f$5 = z2;
        this.f$6 = localDate;
        this.f$7 = function1;
        this.f$8 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags are f$8 with bit 0 set, passed through K.d_2.g0. For example, an f$8
                // of 0 becomes 1.
                int changedFlags = K.d_2.g0(this.f$8 | 1);
                LocalDate localDate = this.f$6;
                Function1 function1 = this.f$7;
                // The captured LocalDate and Function1 go through unchanged as the seventh and
                // eighth arguments, ahead of the Composer and flags.
                RecordingsScreen.renderContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, localDate, function1, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = K.d_2.g0(this.f$8 | 1);
                LocalDate localDate2 = this.f$6;
                Function1 function12 = this.f$7;
                RecordingsScreen.renderContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, localDate2, function12, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
