/*
 * A composable two-argument function that replays one ComposeScreens.showSurroundView call. It
 * passes twenty-one captured arguments, the Composer it is given, and three flags ints. All three
 * switch branches make the same call, so the class id does not change what is drawn. The fields
 * f$0 through f$20 are forwarded in their declared order, followed by the Composer and the three
 * derived flags.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ScreenLayoutLambda implements Function2 {
    public final int $r8$classId;
    public final String f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final Function0 f$4;
    public final float f$5;
    public final float f$6;
    public final float f$7;
    public final boolean f$8;
    public final float f$9;
    public final float f$10;
    public final boolean f$11;
    public final boolean f$12;
    public final boolean f$13;
    public final boolean f$14;
    public final boolean f$15;
    public final ImageCache f$16;
    public final Level2 f$17;
    public final Layout2 f$18;
    public final float f$19;
    public final LampRequest f$20;
    /**
     * f$21, f$22 and f$23 are flag words that are not forwarded as they are; invoke derives the
     * three trailing arguments of showSurroundView from them.
     */
    public final int f$21;
    public final int f$22;
    public final int f$23;

    /**
     * Parameters arrive in the same order as the fields, with the three flags ints before the
     * class id, which comes last.
     */
    public ScreenLayoutLambda(String str, boolean z, boolean z2, boolean z3, Function0 function0, float f, float f2, float f3, boolean z4, float f4, float f5, boolean z5, boolean z6, boolean z7, boolean z8, boolean z9, ImageCache imageCache, Level2 level2, Layout2 layout2, float f6, LampRequest lampRequest, int i, int i2, int i3, int i4) {
        this.$r8$classId = i4;
        this.f$0 = str;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = z3;
        this.f$4 = function0;
        this.f$5 = f;
        this.f$6 = f2;
        this.f$7 = f3;
        this.f$8 = z4;
        this.f$9 = f4;
        this.f$10 = f5;
        this.f$11 = z5;
        this.f$12 = z6;
        this.f$13 = z7;
        this.f$14 = z8;
        this.f$15 = z9;
        this.f$16 = imageCache;
        this.f$17 = level2;
        this.f$18 = layout2;
        this.f$19 = f6;
        this.f$20 = lampRequest;
        this.f$21 = i;
        this.f$22 = i2;
        this.f$23 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only the first flags word gets bit 0 set before K.d_2.g0, while f$22 and f$23 go
                // through K.d_2.g0 as they are. For example, an f$21 of 8 enters as 9, whereas an
                // f$22 of 8 enters as 8.
                int changedFlags = K.d_2.g0(this.f$21 | 1);
                int iChangedFlags = K.d_2.g0(this.f$22);
                int iChangedFlags2 = K.d_2.g0(this.f$23);
                // The last four captured values are copied into locals and passed as the
                // eighteenth to twenty-first arguments, just before the Composer.
                Level2 level2 = this.f$17;
                Layout2 layout2 = this.f$18;
                float f = this.f$19;
                LampRequest lampRequest = this.f$20;
                ComposeScreens.showSurroundView(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, level2, layout2, f, lampRequest, composer, changedFlags, iChangedFlags, iChangedFlags2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Branch 1 derives its three flags exactly as branch 0 does.
                int changedFlags2 = K.d_2.g0(this.f$21 | 1);
                int iChangedFlags3 = K.d_2.g0(this.f$22);
                int iChangedFlags4 = K.d_2.g0(this.f$23);
                Level2 level22 = this.f$17;
                Layout2 layout22 = this.f$18;
                float f2 = this.f$19;
                LampRequest lampRequest2 = this.f$20;
                ComposeScreens.showSurroundView(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, level22, layout22, f2, lampRequest2, composer2, changedFlags2, iChangedFlags3, iChangedFlags4);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The default branch repeats the same derivation, so ids other than 0 and 1 still
                // draw the surround view.
                int changedFlags3 = K.d_2.g0(this.f$21 | 1);
                int iChangedFlags5 = K.d_2.g0(this.f$22);
                int iChangedFlags6 = K.d_2.g0(this.f$23);
                Level2 level23 = this.f$17;
                Layout2 layout23 = this.f$18;
                float f3 = this.f$19;
                LampRequest lampRequest3 = this.f$20;
                ComposeScreens.showSurroundView(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, level23, layout23, f3, lampRequest3, composer3, changedFlags3, iChangedFlags5, iChangedFlags6);
                return Unit.INSTANCE;
        }
    }
}
