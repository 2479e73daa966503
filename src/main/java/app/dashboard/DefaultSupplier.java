/*
 * get returns the result of d0.P_2.i(), and ThreadLocalHolder.cache uses it to build each thread's
 * initial value.
 */
package app.dashboard;

import java.util.function.Supplier;

public final class DefaultSupplier implements Supplier {
    public final int kind;

    public DefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        return d0.P_2.i();
    }
}
