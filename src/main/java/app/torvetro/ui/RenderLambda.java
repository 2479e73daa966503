/*
 * One function object class sits behind six composable calls. mode chooses which call invoke
 * makes, and the three Object fields are cast to that call's parameter types. Every branch casts
 * the first argument to Composer, passes flag and offset unchanged, and passes count as
 * K.d_2.g0(count | 1); the int argument is unboxed but unused. Modes 0, 1 and 3 come from the
 * seven-argument constructor, and modes 2, 4 and 5 from the shorter constructors.
 */
package app.torvetro.ui;

import app.automation2.SettingsFieldsKt;
import app.automation2.SihirbazAdimi;
import app.climate.theme.ScreenState;
import app.commands.CarControlCards;
import app.torvetro.ui2.CarControlScreensKt;
import dashboard.DashboardSlot;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class RenderLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke. Any value other than 0 to 4 falls to the actionButton branch.
     */
    public final int mode;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int count;
    public final int offset;

    /**
     * Argument order is not field order: obj goes to second, obj2 to first and obj3 to third, and
     * i3 becomes mode.
     */
    public RenderLambda(Object obj, Object obj2, Object obj3, boolean z, int i, int i2, int i3) {
        this.mode = i3;
        this.second = obj;
        this.first = obj2;
        this.third = obj3;
        this.flag = z;
        this.count = i;
        this.offset = i2;
    }

    @Override
    public final Object invoke(Object compose, Object obj) {
        switch (this.mode) {
            // Mode 0 needs second to be a RowScope and first and third to be Strings. Any other
            // type fails the cast with a ClassCastException.
            case 0:
                Composer q2 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags = K.d_2.g0(count | 1);
                boolean z = flag;
                int offset = this.offset;
                BatteryScreens.TitleAndSubtitle((androidx.compose.foundation.layout.RowScope) this.second, (String) this.first, (String) this.third, z, q2, baseFlags, offset);
                return kotlin.Unit.INSTANCE;
            // Mode 1 needs second to be a SihirbazAdimi, first an ImageVector and third a List.
            case 1:
                Composer q3 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags2 = K.d_2.g0(count | 1);
                SihirbazAdimi sihirbazAdimi = (SihirbazAdimi) this.second;
                List list = (List) this.third;
                boolean z2 = flag;
                int offset2 = this.offset;
                ComposeScreens.showLabeledDetails(sihirbazAdimi, (androidx.compose.ui.graphics.vector.ImageVector) this.first, list, z2, q3, baseFlags2, offset2);
                return kotlin.Unit.INSTANCE;
            // Mode 2: first and third are Strings and second is a Function0.
            case 2:
                Composer q4 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags3 = K.d_2.g0(count | 1);
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.second;
                int offset3 = this.offset;
                ProjectionStatusKt.LabelText((String) this.first, (String) this.third, flag, function0, q4, baseFlags3, offset3);
                return kotlin.Unit.INSTANCE;
            // Mode 3: second is a RowScope, first a ScreenState and third a DashboardSlot.
            case 3:
                Composer q5 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags4 = K.d_2.g0(count | 1);
                boolean z3 = flag;
                int offset4 = this.offset;
                CarControlCards.showMainTile((androidx.compose.foundation.layout.RowScope) this.second, (ScreenState) this.first, (DashboardSlot) this.third, z3, q5, baseFlags4, offset4);
                return kotlin.Unit.INSTANCE;
            // Mode 4: first is a String, second an ImageVector and third a Function0.
            case 4:
                Composer q6 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags5 = K.d_2.g0(count | 1);
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.third;
                int offset5 = this.offset;
                CarControlScreensKt.showLabel((String) this.first, (androidx.compose.ui.graphics.vector.ImageVector) this.second, flag, function02, q6, baseFlags5, offset5);
                return kotlin.Unit.INSTANCE;
            // Mode 5 and any unmatched value: first is a String, second a Function1 and third a
            // String.
            default:
                Composer q7 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags6 = K.d_2.g0(count | 1);
                String str = (String) this.third;
                int offset6 = this.offset;
                SettingsFieldsKt.actionButton((String) this.first, flag, (kotlin.jvm.functions.Function1) this.second, str, q7, baseFlags6, offset6);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Fixes mode 5 for SettingsFieldsKt.actionButton; i becomes count and i2 becomes offset.
     */
    public RenderLambda(int i, int i2, kotlin.jvm.functions.Function1 function1, String str, String str2, boolean z) {
        this.mode = 5;
        this.first = str;
        this.flag = z;
        this.second = function1;
        this.third = str2;
        this.count = i;
        this.offset = i2;
    }

    /**
     * Fixes mode 2 for ProjectionStatusKt.LabelText, storing the Function0 in second and str2 in
     * third.
     */
    public RenderLambda(String str, String str2, boolean z, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.mode = 2;
        this.first = str;
        this.third = str2;
        this.flag = z;
        this.second = function0;
        this.count = i;
        this.offset = i2;
    }

    /**
     * Fixes mode 4 for CarControlScreensKt.showLabel. Here the Function0 goes to third and the
     * ImageVector to second, the reverse of how mode 2 uses those slots.
     */
    public RenderLambda(String str, androidx.compose.ui.graphics.vector.ImageVector coroutineContext, boolean z, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.mode = 4;
        this.first = str;
        this.second = coroutineContext;
        this.flag = z;
        this.third = function0;
        this.count = i;
        this.offset = i2;
    }
}
