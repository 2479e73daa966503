/*
 * Untyped two-argument callback that also extends kotlin.Function through the import.
 */
package app.functions;

import kotlin.Function;

public interface Function2 extends Function
{
    Object invoke(Object p1, Object p2);
}
