package app.functions;

import A3.c_2;

/**
 * Untyped four-argument callback; callers cast every argument and the result themselves.
 */
public interface Function4 extends c_2
{
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
