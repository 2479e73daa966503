package app.automation;

import java.util.List;

/** Collector that passes each emitted list to {@link KeyEventTracker#update}. */
public final class ListConsumer implements b4.e_2 {
    public static final ListConsumer INSTANCE = new ListConsumer();

    @Override
    public final Object e(Object obj, E3.d_2 continuation) {
        // Each emitted list is passed on unchanged. The method returns Unit without suspending.
        KeyEventTracker.update((List) obj);
        return A3.o_2.a;
    }
}
