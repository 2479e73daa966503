/*
 * Captures the eleven arguments for one ComposeScreens.VehicleItem call and makes that call when
 * invoked with a Composer and an Integer. The Integer's value is never used, so only the Composer
 * and the stored fields reach the renderer.
 */
package app.torvetro.ui;

import app.automation.AutomationRule;
import app.recording.ItemState;
import org.json.JSONObject;
import androidx.compose.runtime.Composer;

public final class JsonCallAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AutomationRule context;
    public final String key;
    public final JSONObject json;
    public final long timestamp;
    public final boolean flag;
    public final ItemState state;
    public final kotlin.jvm.functions.Function0 callbackA;
    public final boolean flagB;
    public final kotlin.jvm.functions.Function0 callbackB;
    public final kotlin.jvm.functions.Function1 callback;
    public final int code;

    public JsonCallAction(AutomationRule context, String key, JSONObject json, long timestamp, boolean flag, ItemState state, kotlin.jvm.functions.Function0 callbackA, boolean flagB, kotlin.jvm.functions.Function0 callbackB, kotlin.jvm.functions.Function1 callback, int code) {
        this.context = context;
        this.key = key;
        this.json = json;
        this.timestamp = timestamp;
        this.flag = flag;
        this.state = state;
        this.callbackA = callbackA;
        this.flagB = flagB;
        this.callbackB = callbackB;
        this.callback = callback;
        this.code = code;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored code has its lowest bit forced on (code | 1) before it goes through K.d_2.g0,
        // so a code of 6 is passed in as 7.
        int changed = K.d_2.g0(this.code | 1);
        // Stored fields go in constructor order, with the Composer and the derived value appended
        // after them.
        ComposeScreens.VehicleItem(this.context, this.key, this.json, this.timestamp, this.flag, this.state, this.callbackA, this.flagB, this.callbackB, this.callback, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
