package app.climate.ui;

import app.torvetro.ui.CamColorScheme;
import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;

/** Recomposition callback for one of two composables, chosen by {@code variant}. */
public final class ConfigInvoker implements O3.e_2 {
    public final int variant;
    public final Object value;
    public final String title;
    public final Object detail;
    public final boolean flag;
    /**
     * Variant 0 passes this on as an ordinary argument, while variant 1 uses it as the changed
     * flags.
     */
    public final int count;
    public final O3.a_2 callback;
    public final Object extra;
    public final Object options;
    /**
     * Holds an O3.a_2 in variant 0 and an O3.e_2 in variant 1, matching the casts in invoke.
     */
    public final A3.c_2 content;
    /**
     * In variant 1 this is the defaults mask, not the changed flags.
     */
    public final int changed;

    public ConfigInvoker(Double d, String str, CamColorScheme camColorScheme, boolean z, int i, O3.a_2 function0, O3.a_2 function02, O3.a_2 function03, O3.a_2 function04, int i2) {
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
     * Here i is the changed flags and i2 the defaults mask. They are stored in count and changed.
     */
    public ConfigInvoker(String str, W.q modifier2, String str2, i0.f_2 resource, boolean z, s.d0_2 paddingValues, O3.a_2 function0, O3.e_2 function2, int i, int i2) {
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
        A3.o_2 unit = A3.o_2.a;
        // Both casts run before the switch, so a wrong obj or obj2 type fails in either variant.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                int updateChangedFlags = K.d_2.g0(this.changed | 1);
                ClimateScreenKt.temperatureControl((Double) this.value, this.title, (CamColorScheme) this.detail, this.flag, this.count, this.callback, (O3.a_2) this.extra, (O3.a_2) this.options, (O3.a_2) this.content, composer, updateChangedFlags);
                return unit;
            default:
                num.getClass();
                // In this variant count carries the changed flags and changed the default mask.
                int updateChangedFlags2 = K.d_2.g0(this.count | 1);
                O3.e_2 function2 = (O3.e_2) this.content;
                int defaults = this.changed;
                ComponentUtils.titledSection(this.title, (W.q) this.value, (String) this.detail, (i0.f_2) this.extra, this.flag, (s.d0_2) this.options, this.callback, function2, composer, updateChangedFlags2, defaults);
                return unit;
        }
    }
}
