/*
 * An IllegalStateException with one fixed message and no cause.
 */
package app.recording;

public final class CameraBusyException extends IllegalStateException {
    public CameraBusyException() {
        super("kameraMesgul".toString());
    }
}
