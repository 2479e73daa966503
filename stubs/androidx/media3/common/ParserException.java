// Stand-in for androidx.media3.common.ParserException (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.common;

import java.io.IOException;

/** Thrown when a container or sample format cannot be parsed. */
public class ParserException extends IOException {
    protected ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
