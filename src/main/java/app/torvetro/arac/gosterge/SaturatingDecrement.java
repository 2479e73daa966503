/*
 * Decrements by one but not below zero: 5 gives 4, 0 stays 0.
 */
package app.torvetro.arac.gosterge;

import java.util.function.IntUnaryOperator;

public final class SaturatingDecrement implements IntUnaryOperator {
    @Override
    public final int applyAsInt(int i) {
        return Math.max(0, i - 1);
    }
}
