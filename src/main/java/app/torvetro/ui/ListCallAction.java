/*
 * Holds a text, a list and a callback and, when invoked with a Composer, passes them to
 * ListDefaults.listSection or to VehicleUiHelpers.ItemListCard depending on mode. The two
 * constructors differ in parameter order and in how mode is chosen.
 */
package app.torvetro.ui;

import app.torvetro.ui2.VehicleUiHelpers;

import java.util.List;
import androidx.compose.runtime.Composer;

public final class ListCallAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String text;
    public final List items;
    public final kotlin.jvm.functions.Function0 callback;
    public final int code;
    public final int mode;

    /**
     * This constructor fixes mode to 2, so invocation always takes the default branch and renders
     * ItemListCard.
     */
    public ListCallAction(String str, List list, kotlin.jvm.functions.Function0 function0, int i) {
        this.mode = 2;
        this.text = str;
        this.items = list;
        this.callback = function0;
        this.code = i;
    }

    /**
     * Mode is supplied here: 0 and 1 render listSection, and any other value renders ItemListCard.
     */
    public ListCallAction(List list, String str, kotlin.jvm.functions.Function0 function0, int i, int mode) {
        this.mode = mode;
        this.items = list;
        this.text = str;
        this.callback = function0;
        this.code = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both renderers take the derived value and the Composer first, then the callback,
                // the text and the list, which is not the order the fields are stored in.
                int changed = K.d_2.g0(this.code | 1);
                List list = this.items;
                String str = this.text;
                ListDefaults.listSection(changed, composer, this.callback, str, list);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = K.d_2.g0(this.code | 1);
                List list2 = this.items;
                String str2 = this.text;
                ListDefaults.listSection(changed2, composer2, this.callback, str2, list2);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = K.d_2.g0(this.code | 1);
                String str3 = this.text;
                List items = this.items;
                VehicleUiHelpers.ItemListCard(changed3, composer3, this.callback, str3, items);
                return kotlin.Unit.INSTANCE;
        }
    }
}
