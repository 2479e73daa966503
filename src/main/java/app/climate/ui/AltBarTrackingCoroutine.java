/*
 * Suspend block that posts one telemetry event describing the bottom-bar spacing, but only while
 * the shared enabled flag is true. The event carries gapPx, the value read from gapState, and
 * windowPx. invoke builds a fresh copy through create, carrying over the captured states and
 * numbers, and then runs invokeSuspend once. That body never suspends, so invoke always returns
 * Unit.
 */
package app.climate.ui;

import app.telemetry.RecognitionUploader;
import androidx.compose.runtime.MutableState;

public final class AltBarTrackingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final MutableState enabledState;
    public final int gapPx;
    public final int windowPx;
    public final MutableState gapState;

    public AltBarTrackingCoroutine(MutableState enabledState, int gapPx, int windowPx, MutableState gapState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabledState = enabledState;
        this.gapPx = gapPx;
        this.windowPx = windowPx;
        this.gapState = gapState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        AltBarTrackingCoroutine altBarTrackingCoroutine = new AltBarTrackingCoroutine(this.enabledState, this.gapPx, this.windowPx, this.gapState, continuation);
        // create stores the receiving scope on the copy; invokeSuspend never reads it.
        altBarTrackingCoroutine.scope = object;
        return altBarTrackingCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        AltBarTrackingCoroutine coroutine = (AltBarTrackingCoroutine) this.create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Q3.a_2.I(object);
        // Nothing is posted while enabledState holds false. The value is cast straight to Boolean,
        // so the state must hold a non-null Boolean.
        if ((Boolean) this.enabledState.getValue()) {
            // Reporting failures are swallowed
            try {
                // The label is chosen by gapPx: any positive gap gives "gezinme", and zero or a
                // negative gap gives "rezerv". With gapPx 48, gapState 16 and windowPx 2400, the
                // detail reads "gezinmePx=48 rezervDp=16 pencereAltPx=2400".
                RecognitionUploader.INSTANCE.postEvent("altCubuk.anaEkranPay", "yardimci", "bilgi", null, null, null, this.gapPx > 0 ? "gezinme" : "rezerv", "gezinmePx=" + this.gapPx + " rezervDp=" + ((Number) this.gapState.getValue()).intValue()
                        + " pencereAltPx=" + this.windowPx, false, 600000L, null);
            } catch (Throwable e) {
                Q3.a_2.m(e);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
