/*
 * IOException for a failed model download that carries a status code; ErrorReporter reports the
 * code only when it lies between 100 and 599.
 */
package app.recording;

import java.io.IOException;

public final class ModelDownloadException extends IOException {
    public final int statusCode;

    public ModelDownloadException(int statusCode) {
        super("modelIndirme");
        this.statusCode = statusCode;
    }
}
