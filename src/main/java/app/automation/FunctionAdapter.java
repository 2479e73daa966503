/*
 * Function1 that runs one of several status transforms for an AutomationRule, picked by mode at
 * construction. Modes 0 to 2 turn a ProcessStatus into a copy whose outcome is "hata" or "iptal",
 * stamped with the current time. Mode 3 passes a StateUpdater carrying the given delay to
 * AppRepository.updateStatus. Any other mode checks a list of keys against a sample built at one
 * instant.
 */
package app.automation;

import java.util.Iterator;
import java.util.List;

/**
 * Callbacks bound to an {@link AutomationRule}; {@code mode} selects which one runs.
 */
public final class FunctionAdapter implements kotlin.jvm.functions.Function1<Object, Object> {

    /** Selects the callback: 0 and 2 mark an error, 1 a cancel, 3 schedules a retry, others look up a key. */
    public final int mode;

    /** The request the callbacks act on. */
    public final AutomationRule owner;

    public FunctionAdapter(AutomationRule request, int mode) {
        this.mode = mode;
        this.owner = request;
    }

    @Override
    public final Object invoke(Object value) {
        AutomationRule request = this.owner;
        switch (mode) {
            case 0: {
                ProcessStatus next = (ProcessStatus) value;
                // A null status means none exists yet, so a new one is built from the rule's code
                // and the transform always returns a status.
                ProcessStatus base = next == null ? new ProcessStatus(request.code) : next;
                // Copies step, total and the trailing fields unchanged, replaces outcome and the
                // timestamp, and resets the sixth argument to 0.
                return new ProcessStatus(base.code, "hata", base.step, base.total, System.currentTimeMillis(), 0, base.target, base.kind, base.detail, base.source, base.startedMs);
            }
            case 1: {
                ProcessStatus base2 = (ProcessStatus) value;
                base2 = base2 == null ? new ProcessStatus(request.code) : base2;
                return new ProcessStatus(base2.code, "iptal", base2.step, base2.total, System.currentTimeMillis(), 0, base2.target, base2.kind, base2.detail, base2.source, base2.startedMs);
            }
            case 2: {
                ProcessStatus base3 = (ProcessStatus) value;
                base3 = base3 == null ? new ProcessStatus(request.code) : base3;
                return new ProcessStatus(base3.code, "hata", base3.step, base3.total, System.currentTimeMillis(), 0, base3.target, base3.kind, base3.detail, base3.source, base3.startedMs);
            }
            case 3: {
                int delay = (Integer) value;
                // StateUpdater mode 1 writes the delay into the sixth status field, the same field
                // that modes 0 to 2 reset to 0.
                AppRepository.INSTANCE.updateStatus(request.code, new StateUpdater(request, delay, 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Returns the first key that has no fresh value, or null.
                List requestList = (List) value;
                final long localTime = System.currentTimeMillis();
                // The sample is built once with an empty map, and localTime is reused for every
                // freshness check, so all keys are judged against the same instant.
                final AutomationSample sample = AppRepository.INSTANCE.buildSample(request, localTime, kotlin.collections.MapsKt.emptyMap());
                Iterator iterator = requestList.iterator();
                while (iterator.hasNext()) {
                    final String key = (String) iterator.next();
                    // For keys [a, b] where only a has a fresh value, this returns b. An empty
                    // list, or a list whose keys are all fresh, reaches the null return.
                    if (sample.getFreshValue(localTime, key) == null) {
                        return key;
                    }
                }
                return null;
            }
        }
    }
}
