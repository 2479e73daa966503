/*
 * A click handler that, each time it runs, asks the captured ItemSpec to resolve and hands the
 * result to the captured onClick; both switch branches do the same.
 */
package app.climate.theme;

public final class ScopedActionLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int switchIndex;
    public final kotlin.jvm.functions.Function1 onClick;
    public final ItemSpec item;

    public ScopedActionLambda(kotlin.jvm.functions.Function1 onClick, ItemSpec item, int switchIndex) {
        this.switchIndex = switchIndex;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // resolve() is called on every invoke rather than once at construction.
        switch (switchIndex) {
            case 0:
                this.onClick.invoke(this.item.resolve());
                return kotlin.Unit.INSTANCE;
            default:
                this.onClick.invoke(this.item.resolve());
                return kotlin.Unit.INSTANCE;
        }
    }
}
