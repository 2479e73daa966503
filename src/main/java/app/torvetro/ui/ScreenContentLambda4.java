/*
 * Restart lambda shared by five screens. Each constructor fixes kind and spreads its arguments
 * across generic slots, and invoke casts the slots back and calls the matching composable. Kind 0
 * runs DashboardScreens.DashboardScreen, 1 DashboardComponents.SelectableList, 2
 * PickerScreens.PickerScreen and 3 ReviewScreenKt.ReviewScreen; any other value runs
 * AutomationEditorKt.AutomationEditorScreen. Each kind's slot layout is written in one constructor
 * and read in one invoke branch, so the two must change together.
 */
package app.torvetro.ui;

import app.automation2.ContentViewModel;
import app.automation2.LocalizedTitles;
import app.automation2.OtomasyonTaslagi;
import app.climate.theme.ScreenState;
import app.trip.CarSnapshot;
import app.trip.ChargeReading;
import app.torvetro.ui2.AutomationEditorKt;
import app.torvetro.ui2.ReviewScreenKt;
import dashboard.DashboardState;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScreenContentLambda4 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    /**
     * subject and second through sixth hold different types per kind. A mismatched cast shows up
     * as ClassCastException only when that kind is invoked.
     */
    public final Object subject;
    public final kotlin.jvm.functions.Function1 onChange;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;
    public final Object sixth;
    public final int changed;

    /**
     * Kind 3, review screen: subject is the draft, second the update callback, third the item
     * list, fourth the titles, fifth the view model and sixth the extra list.
     */
    public ScreenContentLambda4(OtomasyonTaslagi draft, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function1 onUpdate, List items, LocalizedTitles titles, boolean flag, ContentViewModel viewModel, List extras, int changed) {
        this.kind = 3;
        this.subject = draft;
        this.onChange = onChange;
        this.second = onUpdate;
        this.third = items;
        this.fourth = titles;
        this.flag = flag;
        this.fifth = viewModel;
        this.sixth = extras;
        this.changed = changed;
    }

    /**
     * Kind 4, editor screen: second and third are the two lists, fourth is onBack, fifth onSave
     * and sixth the update callback. invoke passes them on in exactly that slot order.
     */
    public ScreenContentLambda4(OtomasyonTaslagi draft, kotlin.jvm.functions.Function1 onChange, List items, List extras, boolean flag, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onSave, kotlin.jvm.functions.Function1 onUpdate, int changed) {
        this.kind = 4;
        this.subject = draft;
        this.onChange = onChange;
        this.second = items;
        this.third = extras;
        this.flag = flag;
        this.fourth = onBack;
        this.fifth = onSave;
        this.sixth = onUpdate;
        this.changed = changed;
    }

    /**
     * Kind 2, picker: onChange takes the final Function1 parameter while sixth holds onBack;
     * subject is the title and fifth the detail string.
     */
    public ScreenContentLambda4(String title, List items, List selected, boolean flag, LocalizedTitles titles, String detail, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onChange, int changed) {
        this.kind = 2;
        this.subject = title;
        this.second = items;
        this.third = selected;
        this.flag = flag;
        this.fourth = titles;
        this.fifth = detail;
        this.sixth = onBack;
        this.onChange = onChange;
        this.changed = changed;
    }

    /**
     * Kind 0, dashboard: the first parameter is typed ArrayList and invoke casts it back to
     * ArrayList, so a list of any other class would fail here.
     */
    public ScreenContentLambda4(ArrayList list, ScreenState screenState, CarSnapshot carSnapshot, DashboardState dashboardState, ChargeReading chargeReading, Set set, boolean flag, kotlin.jvm.functions.Function1 onChange, int changed) {
        this.kind = 0;
        this.subject = list;
        this.second = screenState;
        this.third = carSnapshot;
        this.fourth = dashboardState;
        this.fifth = chargeReading;
        this.sixth = set;
        this.flag = flag;
        this.onChange = onChange;
        this.changed = changed;
    }

    /**
     * Kind 1, selectable list: the selected index goes into second, ahead of the callbacks, and
     * being an Integer it may be null.
     */
    public ScreenContentLambda4(List items, boolean flag, Integer selectedIndex, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function1 onSecond, kotlin.jvm.functions.Function1 onThird, ListItemStyle style, ComposableLambda content, int changed) {
        this.kind = 1;
        this.subject = items;
        this.flag = flag;
        this.second = selectedIndex;
        this.onChange = onChange;
        this.third = onSecond;
        this.fourth = onThird;
        this.fifth = style;
        this.sixth = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch reads the slots in the order its constructor filled them. Every branch ORs
        // the low bit into changed before K.d_2.g0, so a stored 8 is passed on as 9.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = K.d_2.g0(this.changed | 1);
                ArrayList list = (ArrayList) this.subject;
                ScreenState screenState = (ScreenState) this.second;
                boolean flag = this.flag;
                kotlin.jvm.functions.Function1 onChange = this.onChange;
                DashboardScreens.DashboardScreen(list, screenState, (CarSnapshot) this.third, (DashboardState) this.fourth, (ChargeReading) this.fifth, (Set) this.sixth, flag, onChange, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = K.d_2.g0(this.changed | 1);
                List items = (List) this.subject;
                ListItemStyle style = (ListItemStyle) this.fifth;
                ComposableLambda content = (ComposableLambda) this.sixth;
                DashboardComponents.SelectableList(items, this.flag, (Integer) this.second, this.onChange, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function1) this.fourth, style, content, composer2, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = K.d_2.g0(this.changed | 1);
                PickerScreens.PickerScreen((String) this.subject, (List) this.second, (List) this.third, this.flag, (LocalizedTitles) this.fourth, (String) this.fifth, (kotlin.jvm.functions.Function0) this.sixth, this.onChange, composer3, iUpdateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags4 = K.d_2.g0(this.changed | 1);
                OtomasyonTaslagi otomasyonTaslagi = (OtomasyonTaslagi) this.subject;
                Object extras = this.sixth;
                ReviewScreenKt.ReviewScreen(otomasyonTaslagi, this.onChange, (kotlin.jvm.functions.Function1) this.second, (List) this.third, (LocalizedTitles) this.fourth, this.flag, (ContentViewModel) this.fifth, (List) extras, composer4, iUpdateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags5 = K.d_2.g0(this.changed | 1);
                AutomationEditorKt.AutomationEditorScreen((OtomasyonTaslagi) this.subject, this.onChange, (List) this.second, (List) this.third, this.flag, (kotlin.jvm.functions.Function0) this.fourth, (kotlin.jvm.functions.Function0) this.fifth, (kotlin.jvm.functions.Function1) this.sixth, composer5, iUpdateChangedFlags5);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
