/*
 * Marker interface with no members, extending kotlin.Function.
 */
package app.functions;



public interface Function extends kotlin.Function
{ }
