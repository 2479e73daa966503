// Stand-in for androidx.media3.common.util.Assertions (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.common.util;

/** Argument, state and null checks that throw (called members only). */
public final class Assertions {
    private Assertions() {}

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
