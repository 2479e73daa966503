// Stand-in for androidx.media3.transformer.ExportException (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.transformer;

/** Why an export failed. */
public final class ExportException extends Exception {
    public static final int ERROR_CODE_UNSPECIFIED = 1000;

    public final int errorCode;

    ExportException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
