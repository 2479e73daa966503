package app.functions;

import A3.c_2;

import androidx.compose.runtime.Composer;

import W.q;

/**
 * Unlike the others, its parameters are typed, so arguments need no casts.
 */
public interface Function5 extends c_2
{
    Object invoke(Integer p1, String p2, q p3, Composer p4, Integer p5);
}
