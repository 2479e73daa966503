/*
 * Handles a pointer change paired with a Float by consuming the change and passing the boxed Float
 * to onValue. Both kind branches do the same thing.
 */
package app.torvetro.ui;

public final class FloatCallback implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onValue;

    public FloatCallback(int i, kotlin.jvm.functions.Function1 onValue) {
        this.kind = i;
        this.onValue = onValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.input.pointer.PointerInputChange trackerSample = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
                Float value = (Float) obj2;
                // Unboxing here throws on a null value before the change is consumed or onValue is
                // called.
                value.floatValue();
                // Consuming first marks the event as used, so other pointer handlers see it as
                // consumed before onValue runs.
                trackerSample.consume();
                this.onValue.invoke(value);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.ui.input.pointer.PointerInputChange trackerSample2 = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
                Float value2 = (Float) obj2;
                value2.floatValue();
                trackerSample2.consume();
                this.onValue.invoke(value2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
