package app.support;

import java.util.List;

/**
 * The trailing dots stop matches on longer names, so "com.byd." does not match "com.bydx".
 */
public abstract class VehiclePackages {

    // Package prefixes of the vehicle platform classes
    public static final List<String> prefixes = B3.q.U(new String[]{"android.hardware.bydauto.", "com.ts.lib.", "com.byd."});
}
