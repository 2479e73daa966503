/*
 * Builds a Place copy from itemState, passing the negated flat flag in mode 0 or the negated
 * unlabeled flag otherwise. It stores that copy at index in the list returned by B3.p_2.f1 for
 * items and passes that list to onUpdate.
 */
package app.torvetro.ui;

import java.util.List;

// Replaces one item of the list with a toggled copy and reports the new list.
public final class ListUpdateAction implements kotlin.jvm.functions.Function0<Object> {
    public final kotlin.jvm.functions.Function1 onUpdate;
    public final List items;
    public final Integer index;
    public final Place itemState;
    public final int mode;

    public ListUpdateAction(kotlin.jvm.functions.Function1 lambda, List list, Integer num, Place place, int i) {
        this.mode = i;
        this.onUpdate = lambda;
        this.items = list;
        this.index = num;
        this.itemState = place;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                List list = B3.p_2.f1(this.items);
                // Unboxing a null index throws, and an index outside the list makes List.set throw
                // before onUpdate runs.
                int position = this.index;
                Place place = this.itemState;
                // For MENZIL places the values 4 and 2 are passed with mask 199, and for every
                // other type zeros with mask 223, so the fields taken from the arguments differ
                // between the two cases.
                list.set(position, Place.copy$default(place, 0, 0, place.type == AutomationMode.MENZIL ? 4 : 0, place.type == AutomationMode.MENZIL ? 2 : 0, !place.flat, false, null, place.type == AutomationMode.MENZIL ? 199 : 223));
                this.onUpdate.invoke(list);
                return kotlin.Unit.INSTANCE;
            default:
                List list2 = B3.p_2.f1(this.items);
                int position2 = this.index;
                Place place2 = this.itemState;
                list2.set(position2, Place.copy$default(place2, 0, 0, 0, 0, false, !place2.unlabeled, null, 191));
                this.onUpdate.invoke(list2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
