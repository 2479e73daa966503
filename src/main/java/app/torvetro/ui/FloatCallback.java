package app.torvetro.ui;

public final class FloatCallback implements O3.e_2 {
    public final int kind;
    public final O3.c_2 onValue;

    public FloatCallback(int i, O3.c_2 onValue) {
        this.kind = i;
        this.onValue = onValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                o0.s_2 trackerSample = (o0.s_2) obj;
                Float value = (Float) obj2;
                // Unboxing throws NullPointerException on a null before trackerSample.a() or
                // onValue run. Both kinds call a() first, then pass the same Float to onValue.
                value.floatValue();
                trackerSample.a();
                this.onValue.invoke(value);
                return A3.o_2.a;
            default:
                o0.s_2 trackerSample2 = (o0.s_2) obj;
                Float value2 = (Float) obj2;
                value2.floatValue();
                trackerSample2.a();
                this.onValue.invoke(value2);
                return A3.o_2.a;
        }
    }
}
