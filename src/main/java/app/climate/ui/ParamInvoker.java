/*
 * Holds the arguments of one of two composable calls and replays that call when given a Composer
 * and an Integer. Variant 0 calls ClimateScreenKt.levelControl and variant 1 calls
 * CarControlScreensKt.renderJsonCard. The long value and boolean flag are typed fields used by
 * both variants, while subject, details, extra and handler are cast in each case to what the
 * matching constructor stored.
 */
package app.climate.ui;

import app.automation.AutomationRule;
import app.torvetro.ui.CamColorScheme;
import app.torvetro.ui2.CarControlScreensKt;
import org.json.JSONObject;
import androidx.compose.runtime.Composer;

/** Recomposition callback for one of two composables, chosen by {@code variant}. */
public final class ParamInvoker implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final boolean flag;
    public final Object subject;
    public final Object details;
    public final long value;
    public final Object extra;
    public final kotlin.jvm.functions.Function0 callback;
    public final kotlin.Function handler;
    public final String label;
    public final int changed;

    /**
     * Variant 1: subject holds the rule, details the JSON object, extra the Modifier and handler
     * the Function1.
     */
    public ParamInvoker(AutomationRule automationRule, String str, JSONObject jSONObject, long j, boolean z, androidx.compose.ui.Modifier modifier2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, int i) {
        this.variant = 1;
        this.subject = automationRule;
        this.label = str;
        this.details = jSONObject;
        this.value = j;
        this.flag = z;
        this.extra = modifier2;
        this.callback = function0;
        this.handler = function1;
        this.changed = i;
    }

    /**
     * Variant 0: subject holds the icon, details the colour scheme, extra the Integer and handler
     * the second Function0.
     */
    public ParamInvoker(androidx.compose.ui.graphics.vector.ImageVector resource, String str, CamColorScheme camColorScheme, Integer num, long j, boolean z, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i) {
        this.variant = 0;
        this.subject = resource;
        this.label = str;
        this.details = camColorScheme;
        this.extra = num;
        this.value = j;
        this.flag = z;
        this.callback = function0;
        this.handler = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed with bit 0 set goes through K.d_2.g0 and becomes the flags argument, so
                // for example 0 becomes 1 before the call.
                int updateChangedFlags = K.d_2.g0(this.changed | 1);
                ClimateScreenKt.levelControl((androidx.compose.ui.graphics.vector.ImageVector) this.subject, this.label, (CamColorScheme) this.details, (Integer) this.extra, this.value, this.flag, this.callback, (kotlin.jvm.functions.Function0) this.handler, composer, updateChangedFlags);
                return unit;
            // Any variant other than 0 falls here; with the two constructors shown, that means
            // variant 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = K.d_2.g0(this.changed | 1);
                CarControlScreensKt.renderJsonCard((AutomationRule) this.subject, this.label, (JSONObject) this.details, this.value, this.flag, (androidx.compose.ui.Modifier) this.extra, this.callback, (kotlin.jvm.functions.Function1) this.handler, composer2, updateChangedFlags2);
                return unit;
        }
    }
}
