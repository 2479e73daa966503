package androidx.compose.foundation.layout;

/** BoxScopeInstance under its shrunk name. */
public final class b_2 {
    public static final BoxScope a = BoxScopeInstance.INSTANCE;

    private b_2() {
    }
}
