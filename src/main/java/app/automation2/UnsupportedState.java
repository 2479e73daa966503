/*
 * ResultState with no fields whose instances all equal one another, share one fixed hash code and
 * print the same fixed text, so any instance can stand for any other.
 */
package app.automation2;

public final class UnsupportedState implements ResultState {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnsupportedState)) {
            return false;
        }
        ((UnsupportedState) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return -727474007;
    }

    @Override
    public final String toString() {
        return "Desteklenmiyor(neden=oto5.hata.icIceYok)";
    }
}
