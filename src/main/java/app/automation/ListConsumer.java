package app.automation;

import java.util.List;

/** Collector that passes each emitted list to {@link KeyEventTracker#update}. */
public final class ListConsumer implements kotlinx.coroutines.flow.FlowCollector {
    public static final ListConsumer INSTANCE = new ListConsumer();

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each emitted list is passed on unchanged. The method returns Unit without suspending.
        KeyEventTracker.update((List) obj);
        return kotlin.Unit.INSTANCE;
    }
}
