/*
 * Continuation object that re-enters BannerKind.loadPage when resumed. It stores the resumed value
 * in result and passes null and itself to loadPage.
 */
package app.dial;

import android.content.Context;

public final class PageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BannerKind rules;
    public Context context;
    public String text;
    public long time;
    public boolean enabled;
    public Object result;
    public int label;
    public final BannerKind owner;

    public PageContinuation(BannerKind owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label; the lower bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPage(null, this);
    }
}
