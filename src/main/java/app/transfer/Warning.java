/*
 * A CodedResult that also carries a message.
 */
package app.transfer;

public final class Warning extends CodedResult {
    public final String message;

    public Warning(int i, String str) {
        super(i);
        this.message = str;
    }
}
