/*
 * Function object behind four composable item renderers chosen by mode: a title with subtitle, a
 * value item, a car snapshot item and a scan status card. The Object fields title, subtitle and
 * payload are cast to fit each mode. The Composer comes from the first argument, timestamp is
 * passed as is, and flags are passed as K.d_2.g0(flags | 1).
 */
package app.torvetro.ui;

import app.automation2.ScanStatus;
import app.recording.MathUtils;
import app.trip.CarSnapshot;
import app.torvetro.ui2.CarControlScreensKt;
import androidx.compose.runtime.Composer;

public final class ValueLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final Object title;
    public final long timestamp;
    public final Object subtitle;
    public final Object payload;
    public final int flags;

    /**
     * General form for modes 2 and above. Here subtitle is typed Function0, so modes 0 and 1,
     * which cast subtitle to String, must use their own constructors.
     */
    public ValueLambda(Object obj, long j, kotlin.jvm.functions.Function0 function0, Object obj2, int i, int i2) {
        this.mode = i2;
        this.title = obj;
        this.timestamp = j;
        this.subtitle = function0;
        this.payload = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object compose, Object obj) {
        switch (this.mode) {
            // Mode 0: title and subtitle are Strings and payload is a Modifier.
            case 0:
                Composer q = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags = K.d_2.g0(flags | 1);
                DashboardComponents.TitleWithSubtitle((String) title, (String) subtitle, timestamp, (androidx.compose.ui.Modifier) payload, q, baseFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer q2 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags2 = K.d_2.g0(flags | 1);
                String value = (String) payload;
                long j = timestamp;
                MathUtils.renderValueItem((String) title, (String) subtitle, value, j, q2, baseFlags2);
                return kotlin.Unit.INSTANCE;
            // Mode 2: title is a CarSnapshot, subtitle a Function0 and payload a Modifier.
            case 2:
                Composer q3 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags3 = K.d_2.g0(flags | 1);
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) subtitle;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) payload;
                MathUtils.renderSnapshotItem((CarSnapshot) title, timestamp, function0, modifier2, q3, baseFlags3);
                return kotlin.Unit.INSTANCE;
            // Every mode above 2: title is a ScanStatus, and subtitle and payload are both
            // Function0 values.
            default:
                Composer q4 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags4 = K.d_2.g0(flags | 1);
                CarControlScreensKt.showItemCard((ScanStatus) title, timestamp, (kotlin.jvm.functions.Function0) subtitle, (kotlin.jvm.functions.Function0) payload, q4, baseFlags4);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ValueLambda(String str, String str2, long j, androidx.compose.ui.Modifier modifier2, int i) {
        this.mode = 0;
        this.title = str;
        this.subtitle = str2;
        this.timestamp = j;
        this.payload = modifier2;
        this.flags = i;
    }

    /**
     * Mode 1 form: str3 becomes payload and is passed to renderValueItem as its third String.
     */
    public ValueLambda(String str, String str2, String str3, long j, int i) {
        this.mode = 1;
        this.title = str;
        this.subtitle = str2;
        this.payload = str3;
        this.timestamp = j;
        this.flags = i;
    }
}
