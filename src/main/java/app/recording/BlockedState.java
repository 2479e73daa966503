/*
 * Wraps one ErrorKind as a ScreenState so a screen can say what blocks it. Value semantics rest on
 * the blocker alone: equals, hashCode and toString read only that field, and getName returns its
 * name().
 */
package app.recording;

public final class BlockedState implements ScreenState {
    public final ErrorKind blocker;

    public BlockedState(ErrorKind blocker) {
        this.blocker = blocker;
    }

    // One blocked state per ErrorKind; equal to any other BlockedState with the same blocker.
    public static final BlockedState SD_YOK = new BlockedState(ErrorKind.SD_YOK);
    public static final BlockedState KLASOR_YOK = new BlockedState(ErrorKind.KLASOR_YOK);
    public static final BlockedState OKUNAMIYOR = new BlockedState(ErrorKind.OKUNAMIYOR);
    public static final BlockedState BOS = new BlockedState(ErrorKind.BOS);

    // The blocker's name; the page's text key is "bk.engel." + this name.
    public final String getName() {
        return this.blocker.name();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockedState)) {
            return false;
        }
        BlockedState that = (BlockedState) other;
        // Blockers are compared by reference, so two instances built from the same ErrorKind
        // constant, such as a new BlockedState(ErrorKind.BOS) and BOS, are equal.
        if (this.blocker != that.blocker) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.blocker.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Engelli(engel=...) with the blocker's own string form inside the parentheses.
        StringBuilder sb = new StringBuilder("Engelli(engel=");
        sb.append(this.blocker);
        sb.append(")");
        String string = sb.toString();
        return string;
    }
}
