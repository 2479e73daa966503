package app.torvetro.arac.gosterge;

import java.util.function.Supplier;

/** Initial value of ProjectionLockUtil's re-entry flag: false on every thread. */
public final class AlwaysFalseSupplier implements Supplier<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.FALSE;
    }
}
