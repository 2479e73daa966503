/*
 * A CodedResult that holds only its code.
 */
package app.transfer;

public final class Tick extends CodedResult {
    public Tick(int i) {
        super(i);
    }
}
