/*
 * Untyped one-argument callback. The import makes its supertype kotlin.Function, not this
 * package's Function.
 */
package app.functions;

import kotlin.Function;

public interface Function1 extends Function
{
    Object invoke(Object p1);
}
