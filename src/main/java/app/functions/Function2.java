package app.functions;

import A3.c_2;

/**
 * Untyped two-argument callback; callers cast both arguments and the result themselves.
 */
public interface Function2 extends c_2
{
    Object invoke(Object p1, Object p2);
}
