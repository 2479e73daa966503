/*
 * Adapts one of three composables to a two-argument (composer, changed) callback. kind chooses
 * which one is drawn, and the type of payload must match that choice.
 */
package app.torvetro.ui;

import app.recording.AracHelpers;
import androidx.compose.runtime.Composer;

public final class CountedForwarder implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final int index;
    public final Object payload;
    public final int count;

    public CountedForwarder(int index, int count, int kind, Object payload) {
        this.kind = kind;
        this.index = index;
        this.payload = payload;
        this.count = count;
    }

    /**
     * Fixes kind to 1, so payload is a Modifier and invoke draws ProgressIndicator.Indicator.
     */
    public CountedForwarder(androidx.compose.ui.Modifier holder, int index, int count) {
        this.kind = 1;
        this.payload = holder;
        this.index = index;
        this.count = count;
    }

    public final Object invoke(Object composerObject, Object changed) {
        // changed is cast and dereferenced, so a null or non-Integer argument throws, but its
        // value is not passed on.
        Integer changedInt = (Integer) changed;
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                changedInt.intValue();
                // count | 1 forces the lowest bit on before K.d_2.g0 is applied: 6 becomes 7, and
                // 7 stays 7.
                ActionHelper.IndexIndicator(this.index, K.d_2.g0(this.count | 1), composer, (androidx.compose.ui.Modifier) this.payload);
                return kotlin.Unit.INSTANCE;
            case 1:
                changedInt.getClass();
                // In this branch index, not count, is the value whose low bit is set.
                ProgressIndicator.Indicator(K.d_2.g0(this.index | 1), this.count, composer, (androidx.compose.ui.Modifier) this.payload);
                return kotlin.Unit.INSTANCE;
            default:
                changedInt.getClass();
                AracHelpers.drawStepCard(this.index, (String) this.payload, composer, K.d_2.g0(this.count | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
