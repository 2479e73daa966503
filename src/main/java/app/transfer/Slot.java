/*
 * A CodedResult that also carries an index.
 */
package app.transfer;

public final class Slot extends CodedResult {
    public final int index;

    public Slot(int i, int i2) {
        super(i);
        this.index = i2;
    }
}
