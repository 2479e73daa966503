package app.torvetro.arac.gosterge;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context the gauge helper's Bluetooth tracking works through (BluetoothScanner.setState, the tracker's
 * receiver registration, BluetoothBindingContext's base): the helper's context, wrapped.
 */
public class OemEventContext extends ContextWrapper {
    public OemEventContext(Context base) {
        super(base);
    }
}
