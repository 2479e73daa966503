package app.functions;

import A3.c_2;

/**
 * Three-argument callback whose method is named invoke2 rather than invoke.
 */
public interface Function3 extends c_2
{
    Object invoke2(Object p1, Object p2, Object p3);
}
