package support;

/**
 * Position of a BydStatus kind in the overlay log's list (gizli, shown, yok): kind 1 is 0, kind 2
 * is 1, kind 3 is 2; the unknown kind (0) and any other value give -1.
 */
public final class Ordinals {
    private Ordinals() {
    }

    public static int toIndex(int kind) {
        return kind >= 1 && kind <= 3 ? kind - 1 : -1;
    }
}
