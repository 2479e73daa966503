/*
 * Re-invokes ComposeScreens.renderStatusItem with a stored label and two long values.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class StringLongLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $label;
    public final long $from;
    public final long $to;
    public final int $changed;

    /**
     * Takes from, to and changed before the label, while renderStatusItem receives the label
     * first; swapping the two longs here would swap them in that call.
     */
    public StringLongLambda(long j6, long j10, int i6, String str) {
        this.$label = str;
        this.$from = j6;
        this.$to = j10;
        this.$changed = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is ORed in first, so a stored 0 reaches K.d_2.g0 as 1.
        int iUpdateChangedFlags = K.d_2.g0(this.$changed | 1);
        ComposeScreens.renderStatusItem(this.$label, this.$from, this.$to, composer, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
