/*
 * Holds the arguments of one of two composable calls and replays that call when Compose invokes it
 * with a Composer and an Integer. The first constructor sets variant 0, which calls
 * ClimateScreenKt.temperatureControl, and the second sets variant 1, which reaches the default
 * case and calls ComponentUtils.titledSection. Both shapes share the same fields, so what each
 * field holds depends on variant, and invoke casts the fields back to the types the matching
 * constructor stored.
 */
package app.climate.ui;

import app.torvetro.ui.CamColorScheme;
import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;

/** Recomposition callback for one of two composables, chosen by {@code variant}. */
public final class ConfigInvoker implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final Object value;
    public final String title;
    public final Object detail;
    public final boolean flag;
    public final int count;
    public final kotlin.jvm.functions.Function0 callback;
    public final Object extra;
    public final Object options;
    public final kotlin.Function content;
    public final int changed;

    /**
     * Variant 0: value holds the Double and detail the colour scheme, while extra, options and
     * content hold the second to fourth Function0; changed holds the changed flags.
     */
    public ConfigInvoker(Double d, String str, CamColorScheme camColorScheme, boolean z, int i, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, int i2) {
        this.variant = 0;
        this.value = d;
        this.title = str;
        this.detail = camColorScheme;
        this.flag = z;
        this.count = i;
        this.callback = function0;
        this.extra = function02;
        this.options = function03;
        this.content = function04;
        this.changed = i2;
    }

    /**
     * Variant 1: value holds the Modifier, detail the second String, extra the ImageVector,
     * options the padding and content the Function2, matching the casts in the default case.
     */
    public ConfigInvoker(String str, androidx.compose.ui.Modifier modifier2, String str2, androidx.compose.ui.graphics.vector.ImageVector resource, boolean z, androidx.compose.foundation.layout.PaddingValues paddingValues, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function2 function2, int i, int i2) {
        this.variant = 1;
        this.title = str;
        this.value = modifier2;
        this.detail = str2;
        this.extra = resource;
        this.flag = z;
        this.options = paddingValues;
        this.callback = function0;
        this.content = function2;
        this.count = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // Bit 0 of changed is set before the value goes through K.d_2.g0, so for example
                // changed 4 becomes 5 before the call.
                int updateChangedFlags = K.d_2.g0(this.changed | 1);
                ClimateScreenKt.temperatureControl((Double) this.value, this.title, (CamColorScheme) this.detail, this.flag, this.count, this.callback, (kotlin.jvm.functions.Function0) this.extra, (kotlin.jvm.functions.Function0) this.options, (kotlin.jvm.functions.Function0) this.content, composer, updateChangedFlags);
                return unit;
            default:
                // Calling getClass on a null Integer throws NullPointerException; otherwise the
                // value is not used.
                num.getClass();
                // In this variant count carries the changed flags and changed the default mask.
                int updateChangedFlags2 = K.d_2.g0(this.count | 1);
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) this.content;
                // Unlike count, this value goes to titledSection unchanged, without bit 0 set.
                int defaults = this.changed;
                ComponentUtils.titledSection(this.title, (androidx.compose.ui.Modifier) this.value, (String) this.detail, (androidx.compose.ui.graphics.vector.ImageVector) this.extra, this.flag, (androidx.compose.foundation.layout.PaddingValues) this.options, this.callback, function2, composer, updateChangedFlags2, defaults);
                return unit;
        }
    }
}
