/*
 * IllegalStateException with a fixed message that wraps the cause given to it.
 */
package app.recording;

public final class NoCardException extends IllegalStateException {
    public NoCardException(Throwable cause) {
        super("kartYokYalnizKart", cause);
    }
}
