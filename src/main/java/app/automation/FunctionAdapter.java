package app.automation;

import java.util.Iterator;
import java.util.List;

/**
 * Callbacks bound to an {@link ActionRequest}; {@code mode} selects which one runs.
 */
public final class FunctionAdapter implements O3.c_2 {

    /** Selects the callback: 0 and 2 mark an error, 1 a cancel, 3 schedules a retry, others look up a key. */
    public final int mode;

    /** The request the callbacks act on. */
    public final ActionRequest owner;

    /**
     * The order of the arguments is (request, mode). StateUpdater also takes an int, but there it
     * is the middle argument.
     */
    public FunctionAdapter(ActionRequest request, int mode) {
        this.mode = mode;
        this.owner = request;
    }

    @Override
    public final Object invoke(Object value) {
        ActionRequest request = this.owner;
        switch (mode) {
            case 0: {
                ProcessStatus next = (ProcessStatus) value;
                // A null status is replaced by a new ProcessStatus for the request's code, so the
                // error mark is always applied to something.
                ProcessStatus base = next == null ? new ProcessStatus(request.code, null, 0, 0, 0L, null, 0L, 2046) : next;
                // Modes 0 and 2 produce the same result: "hata" stamped with the current time.
                return ProcessStatus.copyWith(base, "hata", 0, System.currentTimeMillis(), 0, null, 0L, null, 1997);
            }
            case 1: {
                ProcessStatus base2 = (ProcessStatus) value;
                base2 = base2 == null ? new ProcessStatus(request.code, null, 0, 0, 0L, null, 0L, 2046) : base2;
                return ProcessStatus.copyWith(base2, "iptal", 0, System.currentTimeMillis(), 0, null, 0L, null, 1997);
            }
            case 2: {
                ProcessStatus base3 = (ProcessStatus) value;
                base3 = base3 == null ? new ProcessStatus(request.code, null, 0, 0, 0L, null, 0L, 2046) : base3;
                return ProcessStatus.copyWith(base3, "hata", 0, System.currentTimeMillis(), 0, null, 0L, null, 1997);
            }
            case 3: {
                // The value must be a non-null Integer. Unboxing null or casting another type
                // throws.
                int delay = (Integer) value;
                // StateUpdater mode 1 writes the delay into the fifth copyWith argument and passes
                // 0 as the third.
                AppRepository.INSTANCE.scheduleAction(request.code, new StateUpdater(request, delay, 1));
                return A3.o_2.a;
            }
            default: {
                // Returns the first key that has no fresh value, or null.
                List requestList = (List) value;
                // One timestamp is read once for every key, so all keys are judged against the
                // same moment.
                final long localTime = System.currentTimeMillis();
                final AutomationSample sample = AppRepository.sampleFor(request, localTime, B3.y_2.g);
                Iterator iterator = requestList.iterator();
                while (iterator.hasNext()) {
                    final String key = (String) iterator.next();
                    if (sample.getFreshValue(localTime, key) == null) {
                        return key;
                    }
                }
                // This is also the result for an empty list.
                return null;
            }
        }
    }
}
