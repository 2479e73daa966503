/*
 * Three-argument callback whose single method is named invoke2, not invoke.
 */
package app.functions;

import kotlin.Function;

public interface Function3 extends Function
{
    Object invoke2(Object p1, Object p2, Object p3);
}
