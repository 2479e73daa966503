/*
 * A checked exception that carries only a message.
 */
package app.transfer;

public final class UnknownFormatException extends Exception {
    public UnknownFormatException(String str) {
        super(str);
    }
}
