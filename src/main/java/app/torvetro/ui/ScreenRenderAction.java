/*
 * Replays one of four composables on the Composer passed to invoke. Each of the four constructors
 * fixes classId, from 0 to 3, and packs its arguments into shared fields whose runtime types
 * depend on that id. invoke casts those fields back to the types its branch expects, so a
 * constructor and its branch must stay paired, or the cast throws ClassCastException.
 */
package app.torvetro.ui;

import app.torvetro.ui2.ComponentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScreenRenderAction implements Function2 {
    public final int classId;
    public final Function0 action;
    /**
     * config, context and slot are typed Object because their contents change with classId. For
     * example, slot holds a Function1 for id 0, a Function2 for 1, a ComposableLambda for 2 and a
     * Modifier for 3.
     */
    public final Object config;
    public final Object context;
    public final String source;
    public final boolean value;
    public final Object slot;
    public final int model;
    public final int defaultFlags;

    /**
     * Builds the classId 0 form for BatteryScreens.showIconLabelItem, where str2 goes to config
     * and function1 goes to slot.
     */
    public ScreenRenderAction(androidx.compose.ui.graphics.vector.ImageVector image, String str, boolean z, String str2, Function1 function1, Function0 function0, int i, int i2) {
        this.classId = 0;
        this.context = image;
        this.source = str;
        this.value = z;
        this.config = str2;
        this.slot = function1;
        this.action = function0;
        this.model = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Object obj3 = this.config;
        boolean z = this.value;
        Function0 function0 = this.action;
        String str = this.source;
        Object obj6 = this.context;
        // Any classId outside 0 to 2 falls to default, which casts the fields using the layout of
        // the classId 3 constructor.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BatteryScreens.showIconLabelItem((androidx.compose.ui.graphics.vector.ImageVector) obj6, str, z, (String) obj3, (Function1) this.slot, function0, composer, K.d_2.g0(this.model | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DashboardComponents.StatTile(str, (String) obj3, z, (androidx.compose.ui.graphics.vector.ImageVector) obj6, function0, (Function2) this.slot, composer2, K.d_2.g0(this.model | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // In this branch, config holds the second Function0 and context holds the
                // Modifier, as the classId 2 constructor stores them.
                DashboardCardsKt.ActionButton((androidx.compose.ui.Modifier) obj6, function0, str, z, (Function0) obj3, (ComposableLambda) this.slot, composer3, K.d_2.g0(this.model | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComponentUtils.iconButtonWithText(str, (String) obj3, (androidx.compose.ui.graphics.vector.ImageVector) obj6, (androidx.compose.ui.Modifier) this.slot, z, function0, composer4, K.d_2.g0(this.model | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * The classId 1 form for DashboardComponents.StatTile stores the image in context and the
     * Function2 in slot.
     */
    public ScreenRenderAction(String str, String str2, boolean z, androidx.compose.ui.graphics.vector.ImageVector image, Function0 function0, Function2 function2, int i, int i2) {
        this.classId = 1;
        this.source = str;
        this.config = str2;
        this.value = z;
        this.context = image;
        this.action = function0;
        this.slot = function2;
        this.model = i;
        this.defaultFlags = i2;
    }

    /**
     * The classId 2 form for DashboardCardsKt.ActionButton stores the Modifier in context, not in
     * slot.
     */
    public ScreenRenderAction(androidx.compose.ui.Modifier modifier, Function0 function0, String str, boolean z, Function0 function02, ComposableLambda content, int i, int i2) {
        this.classId = 2;
        this.context = modifier;
        this.action = function0;
        this.source = str;
        this.value = z;
        this.config = function02;
        this.slot = content;
        this.model = i;
        this.defaultFlags = i2;
    }

    /**
     * The classId 3 form for ComponentUtils.iconButtonWithText uses slot for the Modifier and
     * context for the image.
     */
    public ScreenRenderAction(String str, String str2, androidx.compose.ui.graphics.vector.ImageVector image, androidx.compose.ui.Modifier modifier, boolean z, Function0 function0, int i, int i2) {
        this.classId = 3;
        this.source = str;
        this.config = str2;
        this.context = image;
        this.slot = modifier;
        this.value = z;
        this.action = function0;
        this.model = i;
        this.defaultFlags = i2;
    }
}
