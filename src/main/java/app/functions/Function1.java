package app.functions;

import A3.c_2;

/**
 * Untyped one-argument callback; callers cast the argument and the result themselves.
 */
public interface Function1 extends c_2
{
    Object invoke(Object p1);
}
