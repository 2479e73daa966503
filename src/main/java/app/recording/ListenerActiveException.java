/*
 * An IllegalStateException with a fixed message that carries the listener id, so a catcher can
 * read which listener was involved.
 */
package app.recording;

public final class ListenerActiveException extends IllegalStateException {
    public final long listenerId;

    public ListenerActiveException(long listenerId) {
        super("sl7Dinleniyor".toString());
        this.listenerId = listenerId;
    }
}
