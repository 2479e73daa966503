/*
 * Merges two values with GostergeMain.mergeText, casting both to String, so other types throw
 * ClassCastException.
 */
package app.torvetro.arac.gosterge;

import java.util.function.BinaryOperator;

public final class StringMergeOperator implements BinaryOperator {
@Override
public final Object apply(Object left, Object right) {
    return GostergeMain.mergeText((String) left, (String) right);
}
}
