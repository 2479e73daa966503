/*
 * A CodedResult that also carries a count; the first argument goes to the superclass.
 */
package app.transfer;

public final class Count extends CodedResult {
    public final int count;

    public Count(int i, int i2) {
        super(i);
        this.count = i2;
    }
}
