/*
 * Restart lambda for three small components chosen by kind: 0 calls DashboardComponents.InfoCard,
 * 1 calls ComponentUtils.CheckableRow and any other value calls ComponentsKt.TitledInput. Each
 * constructor sets kind and places its arguments in shared fields whose names don't always match
 * their contents, and the matching invoke branch casts them back.
 */
package app.torvetro.ui;

import app.automation2.ComponentsKt;
import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;

public final class ScreenDispatchLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Holds an ImageVector for kind 0, a Modifier for kind 1 and a Function1 for kind 2.
     */
    public final Object leading;
    public final String title;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    /**
     * A String for kinds 0 and 2, but the second Function0 for kind 1.
     */
    public final Object detail;
    /**
     * A Function0 for kinds 0 and 1, and a Modifier for kind 2.
     */
    public final Object action;
    public final int changed;
    /**
     * Passed through untouched as the last argument of every call, unlike changed, which gets its
     * low bit set first.
     */
    public final int defaults;

    public ScreenDispatchLambda(androidx.compose.ui.graphics.vector.ImageVector icon, String str, boolean z10, boolean z11, String str2, kotlin.jvm.functions.Function0 function0, int i6, int i10) {
        this.kind = 0;
        this.leading = icon;
        this.title = str;
        this.primaryFlag = z10;
        this.secondaryFlag = z11;
        this.detail = str2;
        this.action = function0;
        this.changed = i6;
        this.defaults = i10;
    }

    /**
     * For kind 1, function0 goes to action and function02 to detail; invoke passes action before
     * detail, keeping the constructor's order.
     */
    public ScreenDispatchLambda(String str, androidx.compose.ui.Modifier modifier, boolean z10, boolean z11, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i6, int i10) {
        this.kind = 1;
        this.title = str;
        this.leading = modifier;
        this.primaryFlag = z10;
        this.secondaryFlag = z11;
        this.action = function0;
        this.detail = function02;
        this.changed = i6;
        this.defaults = i10;
    }

    /**
     * For kind 2, the modifier comes after the Function1 both in this constructor and in the
     * TitledInput call.
     */
    public ScreenDispatchLambda(String str, String str2, boolean z10, kotlin.jvm.functions.Function1 function1, androidx.compose.ui.Modifier modifier, boolean z11, int i6, int i10) {
        this.kind = 2;
        this.title = str;
        this.detail = str2;
        this.primaryFlag = z10;
        this.leading = function1;
        this.action = modifier;
        this.secondaryFlag = z11;
        this.changed = i6;
        this.defaults = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = K.d_2.g0(this.changed | 1);
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.action;
                int i6 = this.defaults;
                DashboardComponents.InfoCard((androidx.compose.ui.graphics.vector.ImageVector) this.leading, this.title, this.primaryFlag, this.secondaryFlag, (String) this.detail, function0, composer, iUpdateChangedFlags, i6);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = K.d_2.g0(this.changed | 1);
                kotlin.jvm.functions.Function0 box = (kotlin.jvm.functions.Function0) this.detail;
                int i7 = this.defaults;
                ComponentUtils.CheckableRow(this.title, (androidx.compose.ui.Modifier) this.leading, this.primaryFlag, this.secondaryFlag, (kotlin.jvm.functions.Function0) this.action, box, composer2, iUpdateChangedFlags2, i7);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = K.d_2.g0(this.changed | 1);
                boolean z10 = this.secondaryFlag;
                int i10 = this.defaults;
                ComponentsKt.TitledInput(this.title, (String) this.detail, this.primaryFlag, (kotlin.jvm.functions.Function1) this.leading, (androidx.compose.ui.Modifier) this.action, z10, composer3, iUpdateChangedFlags3, i10);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
