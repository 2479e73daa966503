/*
 * A CodedResult that also carries a reason string.
 */
package app.transfer;

public final class Failure extends CodedResult {
    public final String reason;

    public Failure(int i, String str) {
        super(i);
        this.reason = str;
    }
}
