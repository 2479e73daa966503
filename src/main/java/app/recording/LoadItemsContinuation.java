/*
 * Suspension frame for KlipUploader.syncAll. It keeps the item list, the current index and the
 * uploader across suspensions, so a loop over the items can resume where it stopped.
 */
package app.recording;

import java.util.ArrayList;

public final class LoadItemsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ArrayList items;
    public int index;
    public KlipUploader savedOwner;
    public Object result;
    public int label;
    public final KlipUploader owner;

    public LoadItemsContinuation(KlipUploader klipUploader, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = klipUploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label, then re-enters syncAll.
        this.label |= Integer.MIN_VALUE;
        return owner.syncAll(this);
    }
}
