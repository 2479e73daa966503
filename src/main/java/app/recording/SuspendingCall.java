/*
 * Continuation for a suspended ChipsController.refresh call; on resumption it stores the result
 * and calls refresh again with itself.
 */
package app.recording;

import app.ui.chips.ChipsController;

public final class SuspendingCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ChipsController owner;

    public int label;

    public Object result;

    public ChipsController flow;

    public a4.f_2 collector;

    public SuspendingCall(ChipsController owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The zero arguments are placeholders, because a resumed refresh reads its real state from
        // this continuation.
        return this.owner.refresh(0, 0, 0, this);
    }
}
