/*
 * Declares an empty abstract class with no members or behavior.
 */
package app.dial;

public abstract class ValueSwitchMaps {}
