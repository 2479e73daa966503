/*
 * A per-thread cache whose initial value on each thread comes from DefaultSupplier(0).
 */
package app.dashboard;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal cache = ThreadLocal.withInitial(new DefaultSupplier(0));
}
