/*
 * Sweeps the run records in an ActionLogStore. process() snapshots them under the store's lock and
 * walks them in RecordComparator(1) order. Records that started at least a day ago are removed and
 * reported. For records that are due, the evaluator's response goes to RequestSender.nextAction,
 * which chooses between removing the record, removing it and notifying, or replacing it with a
 * retry record. The store's monitor guards both the snapshot and the write-back.
 */
package app.automation;

import app.climate.ui.ContextLambda;
import app.pinlock.ActionMapper;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Goes through the stored run records: drops records older than a day
 * and applies the next action to records that are due.
 * If a previous pass is still running, the new one is skipped.
 */
public final class ItemExpiryProcessor {
    public final ActionLogStore store;
    public final ActionMapper filter;
    public final kotlin.jvm.functions.Function2<RunRecord, Long, Yanit> evaluator;
    public final ContextLambda onExpired;
    public final kotlin.jvm.functions.Function0 clock;
    /**
     * Set by compareAndSet on entry and cleared in finally, so a pass that throws still lets later
     * passes start.
     */
    public final AtomicBoolean running;

    public ItemExpiryProcessor(ActionLogStore store, ActionMapper filter, kotlin.jvm.functions.Function2<RunRecord, Long, Yanit> evaluator, ContextLambda onExpired) {
        ClockMillis clockMillis = ClockMillis.INSTANCE;
        this.store = store;
        this.filter = filter;
        this.evaluator = evaluator;
        this.onExpired = onExpired;
        // The time source is fixed to ClockMillis.INSTANCE and is read through invoke() as a
        // Number.
        this.clock = clockMillis;
        this.running = new AtomicBoolean(false);
    }

    public final void process() {
        kotlin.jvm.functions.Function0 clock = this.clock;
        ActionLogStore store = this.store;
        AtomicBoolean running = this.running;
        if (!running.compareAndSet(false, true)) {
            return;
        }
        try {
            List records;
            // Loads under the store's monitor, the same lock held by the retry write-back below,
            // so the two steps do not interleave.
            synchronized (store) {
                records = B3.p_2.e1(store.load());
            }
            Iterator globalLoop = B3.p_2.W0(records, new RecordComparator(1)).iterator();
            while (globalLoop.hasNext()) {
                RunRecord currentRecord = (RunRecord) globalLoop.next();
                // The clock is read again for each record, so later records in a long pass are
                // judged against a later time.
                long now = ((Number) clock.invoke()).longValue();
                long createDate = now - currentRecord.startedAtMs;
                ContextLambda listenerCallback = this.onExpired;
                String eventName = currentRecord.event;
                // 86400000 ms is 24 hours. A record that started 25 hours before now is removed
                // and passed to onExpired with a null response, before any due check.
                if (createDate >= 86400000L) {
                    store.removeEntries(eventName);
                    listenerCallback.invoke(currentRecord, null);
                    continue;
                }

                // A record is due only when its end time is at or before now and the filter
                // returns true. Records that are not due are left untouched this pass.
                if (currentRecord.endedAtMs <= now && (Boolean) this.filter.invoke(currentRecord)) {
                    // The evaluator gets now in whole seconds; for example, 5000123 ms becomes
                    // 5000.
                    Yanit rawResponse = this.evaluator.invoke(currentRecord, now / 1000);
                    // nextAction is given a fresh clock reading rather than now.
                    RemovalAction resultScreen = RequestSender.nextAction(currentRecord, rawResponse, ((Number) clock.invoke()).longValue());
                    if (resultScreen.equals(RemovalAction.remove)) {
                        store.removeEntries(eventName);
                        continue;
                    }
                    if (resultScreen.equals(RemovalAction.removeNotify)) {
                        store.removeEntries(eventName);
                        listenerCallback.invoke(currentRecord, rawResponse);
                        continue;
                    }
                    if (!(resultScreen instanceof RetryRecord)) {
                        // Any result other than the two removal singletons or a RetryRecord ends
                        // the pass with an exception.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    RunRecord retryRecord = ((RetryRecord) resultScreen).record;
                    // Replace the stored record with the same event, if it is still there.
                    synchronized (store) {
                        // Reloads instead of using the snapshot and matches by event name. The
                        // write happens only if the record is still stored, so a record removed in
                        // the meantime is not brought back.
                        List listOfRecords = store.load();
                        Iterator iterator = listOfRecords.iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                // -1 means no match. If several records share an event, the first
                                // one is replaced.
                                index = -1;
                                break;
                            }
                            if (((RunRecord) iterator.next()).event.equals(retryRecord.event)) {
                                break;
                            }
                            index++;
                        }

                        if (index >= 0) {
                            listOfRecords.set(index, retryRecord);
                            store.writeAll(listOfRecords);
                        }
                    }
                }
            }
        } finally {
            running.set(false);
        }
    }
}
