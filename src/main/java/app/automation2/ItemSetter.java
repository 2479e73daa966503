/*
 * Zero-argument callback that hands one captured SihirbazAdimi to a captured one-argument callback
 * and returns Unit; both variant branches do the same thing, so the variant does not change the
 * outcome.
 */
package app.automation2;

public final class ItemSetter implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final SihirbazAdimi item;

    public ItemSetter(kotlin.jvm.functions.Function1 callback, SihirbazAdimi item, int variant) {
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
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke(item);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
