/*
 * Stores the arguments for either ComposeScreens.renderPhoneList or
 * ComponentUtils.SingleChoiceList and calls the one chosen by mode when invoked with a Composer.
 * Fields are typed Object because each constructor fills them with different types, and invoke
 * casts them back according to mode.
 */
package app.torvetro.ui;

import app.automation.AutomationRule;
import app.recording.ItemState;
import app.torvetro.ui2.ComponentUtils;

import java.util.List;
import androidx.compose.runtime.Composer;

public final class ListenerAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object source;
    public final Object callback;
    public final Object target;
    public final int index;
    public final int limit;
    public final int count;
    public final int mode;

    /**
     * Mode must be 0 or 1 here, because any other value sends these fields to the SingleChoiceList
     * casts, which expect a List, a Function1 and a Modifier.
     */
    public ListenerAction(AutomationRule source, ItemState target, kotlin.jvm.functions.Function0 callback, int index, int count, int limit, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
        this.callback = callback;
        this.index = index;
        this.count = count;
        this.limit = limit;
    }

    /**
     * The parameter named limit is stored in the count field and count in the limit field; count
     * is the value ORed with 1, and limit is passed as the last renderer argument.
     */
    public ListenerAction(List source, int index, kotlin.jvm.functions.Function1 target, androidx.compose.ui.Modifier callback, int limit, int count) {
        this.mode = 2;
        this.source = source;
        this.index = index;
        this.target = target;
        this.callback = callback;
        this.count = limit;
        this.limit = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = K.d_2.g0(this.count | 1);
                ComposeScreens.renderPhoneList((AutomationRule) this.source, (ItemState) this.target, (kotlin.jvm.functions.Function0) this.callback, this.index, composer, changed, this.limit);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = K.d_2.g0(this.count | 1);
                ComposeScreens.renderPhoneList((AutomationRule) this.source, (ItemState) this.target, (kotlin.jvm.functions.Function0) this.callback, this.index, composer2, changed2, this.limit);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = K.d_2.g0(this.count | 1);
                ComponentUtils.SingleChoiceList((List) this.source, this.index, (kotlin.jvm.functions.Function1) this.target, (androidx.compose.ui.Modifier) this.callback, composer3, changed3, this.limit);
                return kotlin.Unit.INSTANCE;
        }
    }
}
