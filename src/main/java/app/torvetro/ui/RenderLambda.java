package app.torvetro.ui;

import app.automation2.SettingsFieldsKt;
import app.automation2.SihirbazAdimi;
import app.climate.theme.ScreenState;
import app.commands.CarControlCards;
import app.torvetro.ui2.CarControlScreensKt;
import dashboard.DashboardSlot;
import java.util.List;
import androidx.compose.runtime.Composer;

/**
 * One closure type serving six call shapes. Mode picks which screen function invoke calls and how
 * the untyped first, second and third fields are cast. Mode 5 falls into the default branch.
 */
public final class RenderLambda implements O3.e_2 {
    public final int mode;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int count;
    public final int offset;

    /**
     * General constructor, with mode as the last argument. obj is stored in second and obj2 in
     * first, so argument order does not follow field order.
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
        // Every branch only unboxes the incoming int, so a non-Number argument throws
        // ClassCastException. Each branch sets bit 0 of count before passing it through K.d_2.g0,
        // and passes offset unchanged.
        switch (this.mode) {
            case 0:
                Composer q2 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags = K.d_2.g0(count | 1);
                boolean z = flag;
                int offset = this.offset;
                BatteryScreens.TitleAndSubtitle((s.k0_2) this.second, (String) this.first, (String) this.third, z, q2, baseFlags, offset);
                return A3.o_2.a;
            case 1:
                Composer q3 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags2 = K.d_2.g0(count | 1);
                SihirbazAdimi sihirbazAdimi = (SihirbazAdimi) this.second;
                List list = (List) this.third;
                boolean z2 = flag;
                int offset2 = this.offset;
                ComposeScreens.showLabeledDetails(sihirbazAdimi, (i0.f_2) this.first, list, z2, q3, baseFlags2, offset2);
                return A3.o_2.a;
            case 2:
                Composer q4 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags3 = K.d_2.g0(count | 1);
                O3.a_2 function0 = (O3.a_2) this.second;
                int offset3 = this.offset;
                ProjectionStatusKt.LabelText((String) this.first, (String) this.third, flag, function0, q4, baseFlags3, offset3);
                return A3.o_2.a;
            case 3:
                Composer q5 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags4 = K.d_2.g0(count | 1);
                boolean z3 = flag;
                int offset4 = this.offset;
                CarControlCards.showMainTile((s.k0_2) this.second, (ScreenState) this.first, (DashboardSlot) this.third, z3, q5, baseFlags4, offset4);
                return A3.o_2.a;
            case 4:
                Composer q6 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags5 = K.d_2.g0(count | 1);
                O3.a_2 function02 = (O3.a_2) this.third;
                int offset5 = this.offset;
                CarControlScreensKt.showLabel((String) this.first, (i0.f_2) this.second, flag, function02, q6, baseFlags5, offset5);
                return A3.o_2.a;
            // Covers mode 5 and any mode outside 0 to 4. An unexpected mode casts the fields as
            // for actionButton and can throw ClassCastException.
            default:
                Composer q7 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags6 = K.d_2.g0(count | 1);
                String str = (String) this.third;
                int offset6 = this.offset;
                SettingsFieldsKt.actionButton((String) this.first, flag, (O3.c_2) this.second, str, q7, baseFlags6, offset6);
                return A3.o_2.a;
        }
    }

    /**
     * Fixes mode 5, the actionButton shape: second holds the O3.c_2 callback and third holds the
     * extra string.
     */
    public RenderLambda(int i, int i2, O3.c_2 function1, String str, String str2, boolean z) {
        this.mode = 5;
        this.first = str;
        this.flag = z;
        this.second = function1;
        this.third = str2;
        this.count = i;
        this.offset = i2;
    }

    /**
     * Fixes mode 2 for LabelText, with the O3.a_2 callback stored in second.
     */
    public RenderLambda(String str, String str2, boolean z, O3.a_2 function0, int i, int i2) {
        this.mode = 2;
        this.first = str;
        this.third = str2;
        this.flag = z;
        this.second = function0;
        this.count = i;
        this.offset = i2;
    }

    /**
     * Fixes mode 4 for showLabel. The O3.a_2 callback goes in third and the i0.f_2 value in
     * second, the reverse of mode 2.
     */
    public RenderLambda(String str, i0.f_2 coroutineContext, boolean z, O3.a_2 function0, int i, int i2) {
        this.mode = 4;
        this.first = str;
        this.second = coroutineContext;
        this.flag = z;
        this.third = function0;
        this.count = i;
        this.offset = i2;
    }
}
