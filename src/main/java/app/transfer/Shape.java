/*
 * An abstract base with no members, extended by Arc, Circle and Line.
 */
package app.transfer;

public abstract class Shape {
}
