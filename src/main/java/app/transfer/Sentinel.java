/*
 * A CodedResult that holds only its code.
 */
package app.transfer;

public final class Sentinel extends CodedResult {
    public Sentinel(int i) {
        super(i);
    }
}
