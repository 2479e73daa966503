/*
 * Replays one of two composables with arguments captured at construction. The first constructor
 * fixes mode 0, which later calls ComposeScreens.ScreenModalSheet, and the second fixes mode 1,
 * which calls BydScreens.ValueSlider. The Object fields are shared between both shapes, so their
 * names fit mode 0 only: in mode 1, onClickA holds a Modifier and onClickB through onNavigate hold
 * strings. Neither branch checks whether it may skip, so every invoke calls its target.
 */
package app.torvetro.ui;

import java.util.List;

import app.consumption.ui.BydScreens;
import androidx.compose.runtime.Composer;

// Recomposition lambda: mode 0 re-invokes the modal sheet, mode 1 the value slider.
public final class ScreenContentLambda3 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    /**
     * Holds a Layout2 in mode 0 and a Float in mode 1.
     */
    public final Object valueA;
    /**
     * Holds a List in mode 0 and a String in mode 1.
     */
    public final Object valueB;
    public final String title;
    public final Object onClickA;
    public final Object onClickB;
    public final Object onClickC;
    public final Object onClickD;
    public final Object onNavigate;
    /**
     * Flag bits given at construction; invoke sets bit 0 and passes the result through K.d_2.g0
     * before handing it on.
     */
    public final int flags;

    public ScreenContentLambda3(Layout2 valueA, List valueB, String title, kotlin.jvm.functions.Function1 onClickA, kotlin.jvm.functions.Function1 onClickB, kotlin.jvm.functions.Function1 onClickC, kotlin.jvm.functions.Function1 onClickD, kotlin.jvm.functions.Function0 onNavigate, int flags) {
        this.mode = 0;
        this.valueA = valueA;
        this.valueB = valueB;
        this.title = title;
        this.onClickA = onClickA;
        this.onClickB = onClickB;
        this.onClickC = onClickC;
        this.onClickD = onClickD;
        this.onNavigate = onNavigate;
        this.flags = flags;
    }

    public ScreenContentLambda3(Float valueA, String title, String valueB, androidx.compose.ui.Modifier onClickA, String onClickB, String onClickC, String onClickD, String onNavigate, int flags) {
        this.mode = 1;
        this.valueA = valueA;
        this.title = title;
        this.valueB = valueB;
        this.onClickA = onClickA;
        this.onClickB = onClickB;
        this.onClickC = onClickC;
        this.onClickD = onClickD;
        this.onNavigate = onNavigate;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changed = K.d_2.g0(this.flags | 1);
                Layout2 layout2 = (Layout2) this.valueA;
                List list = (List) this.valueB;
                String str = this.title;
                kotlin.jvm.functions.Function1 lambda = (kotlin.jvm.functions.Function1) this.onClickA;
                kotlin.jvm.functions.Function1 lambda2 = (kotlin.jvm.functions.Function1) this.onClickB;
                // Arguments go in constructor order, each cast back to the type the mode 0
                // constructor accepted.
                ComposeScreens.ScreenModalSheet(layout2, list, str, lambda, lambda2, (kotlin.jvm.functions.Function1) this.onClickC, (kotlin.jvm.functions.Function1) this.onClickD, (kotlin.jvm.functions.Function0) this.onNavigate, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int changed2 = K.d_2.g0(this.flags | 1);
                Float value = (Float) this.valueA;
                String titleText = this.title;
                String valueText = (String) this.valueB;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.onClickA;
                String textB = (String) this.onClickB;
                String textC = (String) this.onClickC;
                String textD = (String) this.onClickD;
                String navigateText = (String) this.onNavigate;
                // The second constructor takes title before valueB, and this call keeps that
                // order: value, title, valueB text, modifier, then the four strings.
                BydScreens.ValueSlider(value, titleText, valueText, modifier, textB, textC, textD, navigateText, composer2, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
