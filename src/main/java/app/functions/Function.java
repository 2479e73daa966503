package app.functions;

import A3.c_2;

/**
 * Declares no method of its own and only extends A3.c_2.
 */
public interface Function extends c_2
{ }
