/*
 * Declares an empty abstract base class with no fields or methods.
 */
package app.torvetro.ui;

public abstract class ActionBase {}
