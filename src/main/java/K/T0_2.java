package K;

import androidx.compose.runtime.ProduceStateScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * R8-merged FlowCollector lambdas of the runtime. Kinds 2 and 3 are the collectors of
 * collectAsState: each value is written into the ProduceStateScope.
 */
public final class T0_2 implements FlowCollector {
    public final Object owner;
    public final int kind;

    public T0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        ((ProduceStateScope) this.owner).setValue(value);
        return Unit.INSTANCE;
    }
}
