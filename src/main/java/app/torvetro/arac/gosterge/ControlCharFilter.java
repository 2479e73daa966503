/*
 * Returns true for ISO control code points, U+0000 to U+001F and U+007F to U+009F.
 */
package app.torvetro.arac.gosterge;

import java.util.function.IntPredicate;

public final class ControlCharFilter implements IntPredicate { @Override public final boolean test(int value) { return Character.isISOControl(value); } }
