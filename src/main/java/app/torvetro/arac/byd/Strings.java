package app.torvetro.arac.byd;

/** Small text helpers for the car module's translation keys. */
public final class Strings {
    private Strings() {
    }

    /**
     * The key for a numbered entry: [prefix] followed by [n], e.g. ("uk.sure.", 5) gives
     * "uk.sure.5" (the lock settings' preset minute values).
     */
    public static String prefixed(long n, String prefix) {
        return prefix + n;
    }
}
