package app.recording;

public final class BlockedState implements ScreenState {
    public final ErrorKind blocker;

    public BlockedState(ErrorKind blocker) {
        this.blocker = blocker;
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
        // blocker is compared by identity.
        if (this.blocker != that.blocker) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // blocker must be non-null, or hashCode throws NullPointerException.
        return this.blocker.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Engelli(engel=");
        sb.append(this.blocker);
        sb.append(")");
        String string = sb.toString();
        return string;
    }
}
