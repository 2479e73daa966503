/*
 * Continuation object that re-enters BannerKind.scanFiles when resumed. invokeSuspend stores the
 * resumed value in result and calls scanFiles with null and with itself as the continuation.
 */
package app.dial;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class FileScanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BannerKind rules2;
    public Context context;
    public File directory;
    public Set names;
    public HashSet seen;
    public Iterator iterator;
    public String name;
    public int rc2;
    public Object result;
    public int label;
    public final BannerKind owner;

    public FileScanContinuation(BannerKind owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit of label and leaves its other bits as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanFiles(null, this);
    }
}
