package app.dashboard;

import androidx.compose.runtime.ProduceStateScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** renderDashboard's produceState producer; kind 2 publishes whether the frames are stale ({@code bayatMonitor}). */
public final class FlagProducer implements Function2<Object, Object, Object> {
    public final int kind;
    public final Continuation completion;

    public FlagProducer(int kind, Continuation completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return BayatMonitorKt.bayatMonitor((ProduceStateScope<Boolean>) scope, (Continuation) continuation);
    }
}
