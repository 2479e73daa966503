package app.state;

import java.util.Arrays;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Library part of a merged facade: kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow and FlowKt.combine. */
public final class StateFlowFactory {
    private StateFlowFactory() {
    }

    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /**
     * kotlinx combine of any number of flows (two or more) into the array of their latest values, in argument
     * order: FlowKt.combine folded pairwise, so it emits once every flow has emitted and then on each change.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow<Object[]> combine(Flow... flows) {
        // The transforms never suspend: each returns its array at once (the continuation is unused).
        Function3<Object, Object, Object, Object> pair = (a, b, continuation) -> new Object[]{a, b};
        Function3<Object, Object, Object, Object> append = (a, b, continuation) -> {
            Object[] prev = (Object[]) a;
            Object[] next = Arrays.copyOf(prev, prev.length + 1);
            next[prev.length] = b;
            return next;
        };
        Flow acc = FlowKt.combine(flows[0], flows[1], (Function3) pair);
        for (int i = 2; i < flows.length; i++) {
            acc = FlowKt.combine(acc, flows[i], (Function3) append);
        }
        return (Flow<Object[]>) acc;
    }
}
