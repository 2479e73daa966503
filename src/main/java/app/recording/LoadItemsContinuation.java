package app.recording;

import java.util.ArrayList;

/**
 * State object for KlipUploader.syncAll; items, index and savedOwner are kept here between calls.
 */
public final class LoadItemsContinuation extends G3.c_2 {
    public ArrayList items;
    public int index;
    public KlipUploader savedOwner;
    public Object result;
    public int label;
    public final KlipUploader owner;

    public LoadItemsContinuation(KlipUploader klipUploader, G3.c_2 completion) {
        super(completion);
        owner = klipUploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Sets label's top bit, then calls syncAll again with this object.
        return owner.syncAll(this);
    }
}
