/*
 * Edits a list held in Compose MutableState using a stored index and string, then writes the
 * result both back into the state and to AppPreferences.setInfoStripValues. State and preferences
 * are updated together on each call, so they hold the same list afterwards.
 */
package app.torvetro.ui;

import app.trip.AppPreferences;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final class ListUpdateAction2 implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    /**
     * A non-negative index takes the B3.p_2.M0 path; a negative one takes the B3.p_2.P0 path,
     * subject to the size limit below.
     */
    public final int index;
    public final String item;
    public final AppPreferences preferences;
    public final MutableState state;

    public ListUpdateAction2(int i6, String str, AppPreferences appPreferences, MutableState mutableState, int i10) {
        this.kind = i10;
        this.index = i6;
        this.item = str;
        this.preferences = appPreferences;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AppPreferences appPreferences = this.preferences;
        MutableState mutableState = this.state;
        String str = this.item;
        int i6 = this.index;
        switch (this.kind) {
            case 0: {
                List defaults = StripDefaults.items;
                List list;
                if (i6 >= 0) {
                    list = B3.p_2.M0((List) mutableState.getValue(), str);
                } else if (((List) mutableState.getValue()).size() < 5) {
                    list = B3.p_2.P0((List) mutableState.getValue(), str);
                } else {
                    list = (List) mutableState.getValue();
                }
                // Written even when the list is unchanged, so a capped call still saves the same
                // list to preferences again.
                mutableState.setValue(list);
                appPreferences.setInfoStripValues(list);
                return unit;
            }
            // Any kind other than 0 follows exactly the same steps as case 0.
            default: {
                List list2;
                if (i6 >= 0) {
                    list2 = B3.p_2.M0((List) mutableState.getValue(), str);
                } else if (((List) mutableState.getValue()).size() < 5) {
                    list2 = B3.p_2.P0((List) mutableState.getValue(), str);
                } else {
                    list2 = (List) mutableState.getValue();
                }
                mutableState.setValue(list2);
                appPreferences.setInfoStripValues(list2);
                return unit;
            }
        }
    }
}
