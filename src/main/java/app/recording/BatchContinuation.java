/*
 * Holds the local state of KlipUploader.sendPending across suspensions, such as the iterator, item
 * list, current clip and counters, so the method can resume where it left off.
 */
package app.recording;

import java.util.Iterator;
import java.util.List;

public final class BatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int total;
    public int index;
    public final KlipUploader owner;
    public KlipUploader processor;
    public Object result;
    public Iterator iterator;
    public List items;
    public ClipItem current;
    public int label;

    public BatchContinuation(KlipUploader processor, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before sendPending is re-entered with this continuation in
        // place of its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendPending(null, this);
    }
}
