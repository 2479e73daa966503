package app.automation2;

/**
 * Both variants pass item to callback unchanged, so the variant value makes no difference.
 */
public final class ItemSetter implements O3.a_2 {
    public final int variant;
    public final O3.c_2 callback;
    public final SihirbazAdimi item;

    public ItemSetter(O3.c_2 callback, SihirbazAdimi item, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    callback.invoke(item);
                    return A3.o_2.a;
                }
            default:
                {
                    callback.invoke(item);
                    return A3.o_2.a;
                }
        }
    }
}
