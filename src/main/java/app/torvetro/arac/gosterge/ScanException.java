/*
 * Exception whose message is the given code string.
 */
package app.torvetro.arac.gosterge;

public final class ScanException extends Exception {
    public ScanException(String code) {
        super(code);
    }
}
