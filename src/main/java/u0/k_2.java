package u0;

/** ComposeUiNode under its shrunk name: only its Companion is read. */
public final class k_2 {
    public static final j_2 f = j_2.INSTANCE;

    private k_2() {
    }
}
