/*
 * Holds a title, a subtitle, a list and a Function1 and, when invoked with a Composer, hands them
 * to one of three renderers picked by mode. All three renderers take the same parameter order: the
 * derived value, the Composer, the callback, the title, the subtitle and the list.
 */
package app.torvetro.ui;

import app.automation2.SettingsFieldsKt;
import app.torvetro.ui2.DashboardComponents;

import java.util.List;
import androidx.compose.runtime.Composer;

public final class StringListAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String title;
    public final String subtitle;
    public final List items;
    public final kotlin.jvm.functions.Function1 callback;
    public final int code;
    public final int mode;

    /**
     * Mode is supplied here: 0 shows a camera list, 1 a color picker row, and any other value a
     * flow list.
     */
    public StringListAction(String str, String str2, List list, kotlin.jvm.functions.Function1 function1, int i, int mode) {
        this.mode = mode;
        this.title = str;
        this.subtitle = str2;
        this.items = list;
        this.callback = function1;
        this.code = i;
    }

    /**
     * This overload takes items before subtitle and fixes mode to 1, so it always renders
     * DashboardComponents.ColorPickerRow.
     */
    public StringListAction(String title, List items, String subtitle, kotlin.jvm.functions.Function1 callback, int i) {
        this.mode = 1;
        this.title = title;
        this.items = items;
        this.subtitle = subtitle;
        this.callback = callback;
        this.code = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The code field, with its lowest bit set, passes through K.d_2.g0, so a code of 8
                // becomes 9 first.
                int changed = K.d_2.g0(this.code | 1);
                String str = this.title;
                String subtitle = this.subtitle;
                List items = this.items;
                CameraScreens.showCameraList(changed, composer, this.callback, str, subtitle, items);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = K.d_2.g0(this.code | 1);
                String str2 = this.title;
                List items2 = this.items;
                String subtitle2 = this.subtitle;
                // The fields are read in a different order here, but the call still passes title
                // before subtitle, matching the other branches.
                DashboardComponents.ColorPickerRow(changed2, composer2, this.callback, str2, subtitle2, items2);
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = K.d_2.g0(this.code | 1);
                String str3 = this.title;
                String subtitle3 = this.subtitle;
                List list = this.items;
                // Modes 2 and above make the same SettingsFieldsKt.flowList call.
                SettingsFieldsKt.flowList(changed3, composer3, this.callback, str3, subtitle3, list);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = K.d_2.g0(this.code | 1);
                String str4 = this.title;
                String subtitle4 = this.subtitle;
                List list2 = this.items;
                SettingsFieldsKt.flowList(changed4, composer4, this.callback, str4, subtitle4, list2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
