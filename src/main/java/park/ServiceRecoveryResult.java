package park;

import java.util.regex.Pattern;

/** The answer of the pairing provider's "kurtar" call: whether it started the app's service. */
public final class ServiceRecoveryResult {
    /** The same flag the update watcher script waits for. */
    public static final Pattern statusPattern = Pattern.compile("baslatildi=(true|false)");
    public static final Pattern secondaryPattern = Pattern.compile("hazir=(true|false)");

    /** Null when the provider printed no status. */
    public final Boolean ok;

    public ServiceRecoveryResult(Boolean ok) {
        this.ok = ok;
    }
}
