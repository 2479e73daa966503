package app.automation;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * Wraps an {@link IOException} as a {@link ProtocolException}.
 */
public final class ProtocolIoException extends ProtocolException {
    /** The [IOException] we wrap. */
    public final IOException cause;

    public ProtocolIoException(IOException cause) {
        super(cause.getMessage());

        this.cause = cause;
        // super(String) leaves the cause unset, so initCause may run once here. After it,
        // getCause() and stack traces show the wrapped exception.
        initCause(cause);
    }
}
