package app.climate.theme;

public final class ScopedActionLambda implements O3.a_2 {
    public final int switchIndex;
    public final O3.c_2 onClick;
    public final ItemSpec item;

    public ScopedActionLambda(O3.c_2 onClick, ItemSpec item, int switchIndex) {
        this.switchIndex = switchIndex;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing. item.resolve() runs on each invocation, not at
        // construction.
        switch (switchIndex) {
            case 0:
                this.onClick.invoke(this.item.resolve());
                return A3.o_2.a;
            default:
                this.onClick.invoke(this.item.resolve());
                return A3.o_2.a;
        }
    }
}
