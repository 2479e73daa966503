/*
 * A deferred check whose behavior depends on mode. Modes 0 and 1 both return, as a Boolean,
 * whether CloudSync's current key equals the stored string. Any other mode returns the string
 * itself.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class DeferredCheck implements Function0<Object> {
    public final int mode;
    public final String s;

    public DeferredCheck(String str, int i) {
        mode = i;
        s = str;
    }

    @Override
    public final Object invoke() {
        String str = s;
        switch (mode) {
            case 0: {
                CloudSync cloudSync = CloudSync.instance;
                // getKey is read each time invoke runs, not at construction, so the answer follows
                // any later change to the key.
                return CloudSync.getKey().equals(str);
            }

            case 1: {
                CloudSync cloudSync = CloudSync.instance;
                return CloudSync.getKey().equals(str);
            }

            default:
                return str;
        }
    }
}
